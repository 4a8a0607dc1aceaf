/*
 * Renders PortfolioItem with showDetails true and a Success detail result. The detail holds only a
 * stock code, which matches the holding's 00700 HK code.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.dclb.model.TradePortfolioDetailData

@Composable
private fun PreviewPortfolioItemSuccess() {
    // The 28-character name (TENCENT four times) gives a long title. stockOnHand, nominal and
    // every detail figure stay at their defaults.
    PortfolioItem(
        onClick = {},
        onItemClick = { _, _, _ -> },
        data = TradePortfolioData(
            stockCode = StockCode("00700", StockMarket.HK),
            stockName = "TENCENTTENCENTTENCENTTENCENT",
            currency = "HKD"
        ),
        result = ApiResult.Success(
            TradePortfolioDetailData(
                stockCode = StockCode("00700", StockMarket.HK),
            )
        ),
        showDetails = true
    )
}
