package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

/** DataCell: Percent Change. */
internal object DataTablePercentChangeCell {
    @Composable
    operator fun invoke(columnScope: ColumnScope, stock: StockDataNew) {
        // The text is signed, two decimals, with a percent suffix, while diff gets the unformatted
        // percentChange; both are null together.
        DataCellLargeValueChange(
            columnScope = columnScope,
            text = stock.percentChange?.let { formatSignedComma2Dp(it) }?.addPercent(),
            diff = stock.percentChange
        )
    }
}
