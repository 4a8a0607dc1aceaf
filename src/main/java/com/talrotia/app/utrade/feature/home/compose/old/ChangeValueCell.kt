/*
 * Renders a stock's absolute change as a small data-table cell placed inside a column scope
 * supplied by the caller.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.util.formatSignedComma3Dp

internal class ChangeValueCell(
    private val isPriceUpDownGreenUp: Boolean
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
        item: StockDataNew
    ) {
        with(columnScope) {
            // The text is the change, signed and comma-grouped to three decimals, or null when
            // change is null; the cell's change argument is percentChange, not change.
            DataCellSmallValueChange(
                text = item.change?.formatSignedComma3Dp(),
                change = item.percentChange
            )
        }
    }
}
