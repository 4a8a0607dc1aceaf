package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.util.formatComma2Dp

/** DataCell: Low/High. */
internal object DataTableLowHighCell {
    @Composable
    operator fun invoke(columnScope: ColumnScope, stock: StockDataNew) {
        // Low and high are formatted separately with comma grouping and two decimals; a null field
        // stays null.
        DataCellSmallValueRange(
            columnScope = columnScope,
            valLow = stock.low?.let { formatComma2Dp(it) },
            valHigh = stock.high?.let { formatComma2Dp(it) }
        )
    }
}
