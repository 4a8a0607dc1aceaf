/*
 * Pairs each style with underlined false and then true, giving six values. This flag is set apart
 * from the style's own isTextUnderlinedWhenSelected, so every style is shown both ways.
 */
package com.talrotia.app.utrade.compose.tab

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_PrimaryTabText : PreviewParameterProvider<_PP_PrimaryTabText> {
    override val values: Sequence<_PP_PrimaryTabText> =
        run {
            val underlinedValues = listOf(false, true)
            buildList(PrimaryTabStyle.entries.size * underlinedValues.size) {
                PrimaryTabStyle.entries.forEach { tabStyle ->
                    underlinedValues.forEach { underlined ->
                        add(_PP_PrimaryTabText(tabStyle, underlined))
                    }
                }
            }.asSequence()
        }
}
