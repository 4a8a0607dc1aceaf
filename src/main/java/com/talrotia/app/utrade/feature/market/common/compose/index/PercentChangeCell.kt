package com.talrotia.app.utrade.feature.market.common.compose.index

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

/**
 * Shows the signed 2-dp percent change; the cell is colored by the stock's percentChange.
 */
internal fun PercentChangeCell(
    isPriceUpDownGreenUp: Boolean,
): @Composable ColumnScope.(StockDataNew) -> Unit = { row ->
    DataCellLargeValueChange(
        text = row.percentChange?.formatSignedComma2Dp()?.addPercent(),
        change = row.percentChange,
        colored = isPriceUpDownGreenUp
    )
}
