package com.talrotia.app.utrade.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.StockMarket

class _PPP_WatchlistBox : PreviewParameterProvider<_PP_WatchlistBox> {
    /**
     * The samples cover a very large gain (change 29999.94, ratio 30000.0), a loss (-0.41, -0.04)
     * and zero change with a small positive ratio (0.002). This lets previews show each sign case
     * and long number text. asSequence() adapts the list to the Sequence type that values
     * requires.
     */
    override val values =
        listOf(
            _PP_WatchlistBox(
                StockDataNew(
                    stockCode = StockCode(id = "US.MSFT", exchange = StockMarket.US),
                    stockName = "Microsoft Corporation",
                    lastPrice = 343.77,
                    priceChange = 29999.94,
                    priceDiffRatio = 30000.0,
                ),
            ),
            _PP_WatchlistBox(
                StockDataNew(
                    stockCode = StockCode(id = "US.PLTR", exchange = StockMarket.US),
                    stockName = "Palantir Technologies Inc",
                    lastPrice = 17.36,
                    priceChange = -0.41,
                    priceDiffRatio = -0.04,
                ),
            ),
            _PP_WatchlistBox(
                StockDataNew(
                    stockCode = StockCode(id = "US.AMZN", exchange = StockMarket.US),
                    stockName = "Amazon",
                    lastPrice = 130.0,
                    priceChange = 0.0,
                    priceDiffRatio = 0.002,
                ),
            ),
        ).asSequence()
}
