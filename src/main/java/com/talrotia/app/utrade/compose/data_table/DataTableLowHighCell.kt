package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.util.formatComma2Dp

/**
 * Called as DataTableLowHighCell(stock) inside a ColumnScope through this operator invoke
 * extension.
 */
object DataTableLowHighCell {

    @Composable
    operator fun ColumnScope.invoke(stock: StockDataNew) {
        // A null low or high passes null for that end alone, and each present end is formatted
        // with commas to two decimals.
        DataCellSmallValueRange(
            start = stock.low?.let { formatComma2Dp(it) },
            end = stock.high?.let { formatComma2Dp(it) },
        )
    }

}
