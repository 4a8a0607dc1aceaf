/*
 * Renders a stock's percent change as a large change cell, with the same field driving both text
 * and change.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

/**
 * Called as DataTablePercentChangeCell(stock) inside a ColumnScope.
 */
@Composable
fun ColumnScope.DataTablePercentChangeCell(stock: StockDataNew) {
    // The text passes through formatSignedComma2Dp and then addPercent, while change gets the raw
    // value. A null percentChange skips both calls and yields null text.
    DataCellLargeValueChange(
        text = stock.percentChange?.formatSignedComma2Dp()?.addPercent(),
        change = stock.percentChange
    )
}
