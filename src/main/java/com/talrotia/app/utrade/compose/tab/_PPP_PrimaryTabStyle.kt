/*
 * Feeds _P_PrimaryTabStyle with each style selected and then deselected, giving six values. This
 * way every colour pair and the underline rule of each entry appears in one preview.
 */
package com.talrotia.app.utrade.compose.tab

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_PrimaryTabStyle : PreviewParameterProvider<_PP_PrimaryTabStyle> {
    override val values: Sequence<_PP_PrimaryTabStyle> =
        run {
            val selectedValues = listOf(true, false)
            buildList(PrimaryTabStyle.entries.size * selectedValues.size) {
                PrimaryTabStyle.entries.forEach { tabStyle ->
                    selectedValues.forEach { isSelected ->
                        add(_PP_PrimaryTabStyle(tabStyle, isSelected))
                    }
                }
            }.asSequence()
        }
}
