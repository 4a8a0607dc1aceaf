/*
 * Keeps one composable lambda that draws an IQPortfolioRowItem filled with fixed sample quote data
 * for a Hong Kong stock, with a click handler that does nothing.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioStockData

internal object ComposableSingletonsHomeWatchlistIQPortfolioPageKt {
    /**
     * All values are literals, so the row looks the same on every call; dayLow equals latestPrice,
     * so the sample shows a price at the bottom of the day's range.
     */
    @Suppress("ktlint:standard:function-naming")
    val lambda1: @Composable () -> Unit = {
        IQPortfolioRowItem(
            onClick = { },
            data =
                IqPortfolioStockData(
                    stockCode = StockCode(code = "00700", market = StockMarket.HK),
                    name = "騰訊控股",
                    latestPrice = 404.6,
                    ytdChangePercent = -1.56,
                    previousCloseChange = -6.4,
                    dayHigh = 418.8,
                    dayLow = 404.6,
                    vol = 100_000.0,
                    turnover = 2.0,
                ),
        )
    }
}
