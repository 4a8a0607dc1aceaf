package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma3Dp

/** DataCell: Change. */
internal object DataTableChangeCell {
    @Composable
    operator fun invoke(columnScope: ColumnScope, stock: StockDataNew) {
        // The text comes from change with three decimals, but diff comes from percentChange, so
        // they can differ in nullness.
        DataCellSmallValueChange(
            columnScope = columnScope,
            text = stock.change?.let { formatSignedComma3Dp(it) }?.addPercent(),
            diff = stock.percentChange
        )
    }
}
