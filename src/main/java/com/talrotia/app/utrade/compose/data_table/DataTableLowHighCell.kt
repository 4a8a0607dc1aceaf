/*
 * Renders a stock's low and high prices as one small range cell.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.util.formatComma2Dp

/**
 * Called as DataTableLowHighCell(stock) inside a ColumnScope.
 */
@Composable
fun ColumnScope.DataTableLowHighCell(stock: StockDataNew) {
    // Each bound is formatted on its own, so a null low or high gives a null for that side only.
    DataCellSmallValueRange(
        low = stock.low?.formatComma2Dp(),
        high = stock.high?.formatComma2Dp(),
    )
}
