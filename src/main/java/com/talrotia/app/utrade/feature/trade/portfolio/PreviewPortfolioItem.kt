/*
 * Renders PortfolioItem for a holding with stockOnHand 100.0 and nominal 350.0 while its detail
 * result is still Loading.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradePortfolioData

@Composable
private fun PreviewPortfolioItem() {
    // showDetails is false, and currency is omitted, so it falls back to the TradePortfolioData
    // default.
    PortfolioItem(
        result = ApiResult.Loading,
        data = TradePortfolioData(
            stockCode = StockCode("00700", StockMarket.HK),
            stockName = "TENCENT",
            stockOnHand = 100.0,
            nominal = 350.0
        ),
        onClick = {},
        onItemClick = { _, _, _ -> },
        showDetails = false
    )
}
