/*
 * Renders PortfolioItem with showDetails true and a Success detail result that sets chg,
 * chgPercent, ask, bid and previousClose alongside the stock code.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.dclb.model.TradePortfolioDetailData

/**
 * Fills the detail fields with mismatched figures, such as ask below bid and previousClose
 * 1200000.0, with the details shown.
 */
@Composable
private fun PreviewPortfolioItemWithAllDetails() {
    // The holding has stockOnHand 100.0 at nominal 350.0 in HKD under a 28-character name. The
    // detail's chg of 0.0001 and chgPercent of 0.01 are very small values, and its stockCode
    // repeats the holding's 00700 HK code.
    PortfolioItem(
        onClick = {},
        onItemClick = { _, _, _ -> },
        data = TradePortfolioData(
            stockCode = StockCode("00700", StockMarket.HK),
            stockName = "TENCENTTENCENTTENCENTTENCENT",
            stockOnHand = 100.0,
            nominal = 350.0,
            currency = "HKD",
        ),
        result = ApiResult.Success(
            TradePortfolioDetailData(
                stockCode = StockCode("00700", StockMarket.HK),
                chg = 0.0001,
                chgPercent = 0.01,
                ask = 349.4,
                bid = 349.9,
                previousClose = 1200000.0,
            )
        ),
        showDetails = true
    )
}
