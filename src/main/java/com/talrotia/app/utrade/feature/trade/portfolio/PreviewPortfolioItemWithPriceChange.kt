/*
 * Renders PortfolioItem with showDetails true and a detail result that sets only chg and
 * chgPercent beside the stock code, so ask, bid and previousClose keep their defaults.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.dclb.model.TradePortfolioDetailData

@Composable
private fun PreviewPortfolioItemWithPriceChange() {
    // nominal 350.0005 and chg 0.0001 both carry four decimal places. Rounding either to two
    // places would show 350.00 and 0.00, hiding the fractional parts.
    PortfolioItem(
        onClick = {},
        onItemClick = { _, _, _ -> },
        data = TradePortfolioData(
            stockCode = StockCode("00700", StockMarket.HK),
            stockName = "TENCENTTENCENTTENCENTTENCENT",
            stockOnHand = 100.0,
            nominal = 350.0005,
            currency = "HKD"
        ),
        result = ApiResult.Success(
            TradePortfolioDetailData(
                stockCode = StockCode("00700", StockMarket.HK),
                chg = 0.0001,
                chgPercent = 0.01,
            )
        ),
        showDetails = true
    )
}
