/*
 * Draws one table row at the fixed row height with "---" in both cells, without reading any item
 * data.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class TradeListTableItemContent(
    private val rowHeight: Dp,
    ) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Uses the same dash text that real rows show for a missing quantity.
        TradeListTableRow(
            "---",
            "---",
            modifier = Modifier.height(rowHeight),
        )

    }
}
