/*
 * Pairs each tab style with scrollable and then fixed layouts, which gives 3 × 2 = 6 tab row
 * previews ordered by style. The list is built eagerly, once for each provider instance.
 */
package com.talrotia.app.utrade.compose.tab

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_PrimaryTabRow : PreviewParameterProvider<_PP_PrimaryTabRow> {
    override val values: Sequence<_PP_PrimaryTabRow> =
        run {
            val scrollableValues = listOf(true, false)
            buildList(PrimaryTabStyle.entries.size * scrollableValues.size) {
                PrimaryTabStyle.entries.forEach { tabStyle ->
                    scrollableValues.forEach { isScrollable ->
                        add(_PP_PrimaryTabRow(tabStyle, isScrollable))
                    }
                }
            }.asSequence()
        }
}
