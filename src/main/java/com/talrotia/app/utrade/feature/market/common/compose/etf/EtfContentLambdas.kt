/*
 * Builds the per-stock cells of an ETF table row as composable lambdas on ColumnScope. Each lambda
 * reads fields of a StockDataNew, formats them, and passes the result to a shared data-cell
 * composable.
 */
package com.talrotia.app.utrade.feature.market.common.compose.etf

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatHkNumbers

/**
 * A null name is shown as "--" instead of being passed on as null.
 */
internal val etfNameCell: @Composable ColumnScope.(StockDataNew) -> Unit = { stock ->
    DataCellLargeName(
        text = stock.name ?: "--",
    )
}

/**
 * A null nominal skips formatHkNumbers and reaches the cell as null.
 */
internal val etfNominalCell: @Composable ColumnScope.(StockDataNew) -> Unit = { stock ->
    DataCellLargeValue(
        text = stock.nominal?.formatHkNumbers()
    )
}

/**
 * Low and high are formatted separately, so one can be null while the other still holds a value.
 */
internal val etfRangeCell: @Composable ColumnScope.(StockDataNew) -> Unit = { stock ->
    DataCellSmallValueRange(
        low = stock.low?.formatComma2Dp(),
        high = stock.high?.formatComma2Dp(),
    )
}
