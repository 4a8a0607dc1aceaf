package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatNumbersByMarket

/**
 * Nominal is formatted by the rules for the stock's market. A null nominal passes null through
 * instead of a formatted placeholder.
 */
private val stockRankingListLambda1: @Composable ColumnScope.(StockDataNew) -> Unit = { stockData ->
    DataCellLargeValue(
        largeValue = stockData.nominal?.let { value -> value.formatNumbersByMarket(stockData.stockCode) }
    )
}
/**
 * Low goes on top and high below, each to three decimals. Either may be null on its own.
 */
private val stockRankingListLambda2: @Composable ColumnScope.(StockDataNew) -> Unit = { stockData ->
    DataCellSmallValueRange(
        top = stockData.low?.let { it.formatComma3Dp() },
        bottom = stockData.high?.let { it.formatComma3Dp() }
    )
}
