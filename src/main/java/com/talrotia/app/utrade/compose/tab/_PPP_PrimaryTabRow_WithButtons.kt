/*
 * Pairs each tab style with the selected indices from the inclusive range 0..2. This gives 3 × 3 =
 * 9 previews, ordered by style and then by index. The list is built eagerly and then wrapped as a
 * sequence.
 */
package com.talrotia.app.utrade.compose.tab

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_PrimaryTabRow_WithButtons : PreviewParameterProvider<_PP_PrimaryTabRow_WithButtons> {
    override val values: Sequence<_PP_PrimaryTabRow_WithButtons> =
        run {
            val selectedIndices = (0..2).toList()
            buildList(PrimaryTabStyle.entries.size * selectedIndices.size) {
                PrimaryTabStyle.entries.forEach { tabStyle ->
                    selectedIndices.forEach { selectedIndex ->
                        add(_PP_PrimaryTabRow_WithButtons(tabStyle, selectedIndex))
                    }
                }
            }.asSequence()
        }
}
