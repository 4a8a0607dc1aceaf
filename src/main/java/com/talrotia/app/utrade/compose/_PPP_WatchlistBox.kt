/*
 * Supplies three sample US stock quotes as preview parameters, each wrapped in _PP_WatchlistBox,
 * so a watchlist box preview is rendered once per quote.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.StockMarket

class _PPP_WatchlistBox : PreviewParameterProvider<_PP_WatchlistBox> {
    /**
     * The samples cover a very large positive change and percentage, a small negative change and
     * percentage, and a zero change paired with a small positive percentage; asSequence keeps the
     * list order.
     */
    override val values =
        listOf(
            _PP_WatchlistBox(
                StockDataNew(
                    stockCode = StockCode(string = "MSFT", stockMarket = StockMarket.US),
                    name = "Microsoft Corporation",
                    nominal = 343.77,
                    change = 29999.94,
                    percentChange = 30000.0,
                ),
            ),
            _PP_WatchlistBox(
                StockDataNew(
                    stockCode = StockCode(string = "PLTR", stockMarket = StockMarket.US),
                    name = "Palantir Technologies Inc",
                    nominal = 17.36,
                    change = -0.41,
                    percentChange = -0.04,
                ),
            ),
            _PP_WatchlistBox(
                StockDataNew(
                    stockCode = StockCode(string = "AMZN", stockMarket = StockMarket.US),
                    name = "Amazon",
                    nominal = 130.0,
                    change = 0.0,
                    percentChange = 0.002,
                ),
            ),
        ).asSequence()
}
