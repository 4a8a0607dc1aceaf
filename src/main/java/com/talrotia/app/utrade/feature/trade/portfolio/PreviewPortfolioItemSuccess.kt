package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.dclb.model.TradePortfolioDetailData

/**
 * Success state whose detail holds only the code, so every price field keeps its default. The long
 * repeated name shows how overflowing text renders.
 */
@Composable
private fun PreviewPortfolioItemSuccess() {
    PortfolioItem(
        onSortClicked = {},
        onLoadPortDetail = { _, _, _ -> },
        portfolio = TradePortfolioData(
            code = StockCode("00700", StockMarket.HK),
            name = "TENCENTTENCENTTENCENTTENCENT",
            currency = "HKD"
        ),
        portfolioPrice = ApiResult.Success(
            TradePortfolioDetailData(
                code = StockCode("00700", StockMarket.HK),
            )
        ),
        isEffectiveFX = true
    )
}
