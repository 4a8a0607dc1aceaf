/*
 * Keeps three composable cell lambdas, each given a StockDataNew inside a ColumnScope: one shows
 * the name, one the nominal price, and one the day's low to high range. Each formats its field and
 * hands the text to a data-table cell composable.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatNumbersByMarket

internal object ComposableSingletonsHomeWatchlistWatchlistPageKt {
    @Suppress("ktlint:standard:function-naming")
    val lambda1: @Composable ColumnScope.(StockDataNew) -> Unit = { stock ->
        DataCellLargeName(text = stock.name ?: "--")
    }

    /**
     * nominal is formatted by formatNumbersByMarket using the stock's code; a null nominal passes
     * null text straight to DataCellLargeValue, leaving that case to the cell.
     */
    @Suppress("ktlint:standard:function-naming")
    val lambda2: @Composable ColumnScope.(StockDataNew) -> Unit = { stock ->
        DataCellLargeValue(
            text = stock.nominal?.formatNumbersByMarket(stockCode = stock.stockCode),
        )
    }

    /**
     * low and high are formatted separately with formatComma2Dp, so either one can be null while
     * the other is still shown.
     */
    @Suppress("ktlint:standard:function-naming")
    val lambda3: @Composable ColumnScope.(StockDataNew) -> Unit = { stock ->
        DataCellSmallValueRange(
            low = stock.low?.let { it.formatComma2Dp() },
            high = stock.high?.let { it.formatComma2Dp() },
        )
    }
}
