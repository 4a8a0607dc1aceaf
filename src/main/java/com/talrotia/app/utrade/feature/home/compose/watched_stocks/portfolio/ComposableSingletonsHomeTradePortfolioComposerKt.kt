/*
 * Holds the cell renderers for one trade portfolio row. Each reads a field of TradePortfolioData
 * and draws a name, code or value cell, and missing values show as "--".
 */
package com.talrotia.app.utrade.feature.home.compose.watched_stocks.portfolio

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCode
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatUsNumber
import com.talrotia.app.utrade.util.removeTrailingZeros

internal object ComposableSingletonsHomeTradePortfolioComposerKt {

    val lambda1: @Composable ColumnScope.(TradePortfolioData) -> Unit = {
        val stockName = it.stockName
        DataCellLargeName(stockName ?: "--")
    }

    val lambda2: @Composable ColumnScope.(TradePortfolioData) -> Unit = {
        DataCellSmallStockCode(it.stockCode.stringInDisplayFormat())
    }

    /**
     * A null market value shows "--"; otherwise it goes through formatComma2Dp first and then
     * removeTrailingZeros.
     */
    val lambda3: @Composable ColumnScope.(TradePortfolioData) -> Unit = {
        val marketValue = it.marketValue
        DataCellFullLargeValue(marketValue?.formatComma2Dp()?.removeTrailingZeros() ?: "--")
    }

    val lambda4: @Composable ColumnScope.(TradePortfolioData) -> Unit = {
        val stockOnHand = it.stockOnHand
        DataCellFullLargeValue(stockOnHand?.formatComma() ?: "--")
    }

    /**
     * The exchange code is compared ignoring case, so "us" and "US" both pick formatUsNumber; any
     * other code uses formatComma3Dp.
     */
    val lambda5: @Composable ColumnScope.(TradePortfolioData) -> Unit = {
        val isUs = it.exchangeCode.equals("US", true)
        val nominal = it.nominal
        DataCellFullLargeValue((if (nominal != null) if (isUs) nominal.toDouble().formatUsNumber() else nominal.toDouble().formatComma3Dp() else null) ?: "--")
    }
}
