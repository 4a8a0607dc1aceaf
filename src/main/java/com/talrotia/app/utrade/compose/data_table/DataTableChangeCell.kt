package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.util.formatSignedComma3Dp

/**
 * Called as DataTableChangeCell(stock) inside a ColumnScope.
 */
@Composable
fun ColumnScope.DataTableChangeCell(stock: StockDataNew) {
    // The text comes from change at three decimals, with no percent sign, while value takes
    // percentChange, so either can be null without the other.
    DataCellSmallValueChange(
        text = stock.change?.formatSignedComma3Dp(),
        change = stock.percentChange
    )
}
