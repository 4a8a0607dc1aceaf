/*
 * Renders a stock's percentage change as a large data-table cell placed inside a column scope
 * supplied by the caller.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

internal class PercentChangeValueCell(
    private val isPriceUpDownGreenUp: Boolean
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
        item: StockDataNew
    ) {
        // The value is formatted with a sign, comma grouping and two decimals, then a percent sign
        // is appended; a null percentChange skips both steps and gives null text.
        val value = item.percentChange?.formatSignedComma2Dp()?.addPercent()
        with(columnScope) {
            // The raw percentChange goes in beside the formatted text.
            DataCellLargeValueChange(
                text = value,
                change = item.percentChange
            )
        }
    }
}
