package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.dclb.model.TradePortfolioDetailData

/**
 * Fills every detail field with mismatched figures, such as low 90.0 against high 350.5, ask below
 * bid and prevClose 1200000.0, with priceFX 100.0 under isEffectiveFX.
 */
@Composable
private fun PreviewPortfolioItemWithAllDetails() {
    PortfolioItem(
        onSortClicked = {},
        onLoadPortDetail = { _, _, _ -> },
        portfolio = TradePortfolioData(
            code = StockCode("00700", StockMarket.HK),
            name = "TENCENTTENCENTTENCENTTENCENT",
            quantity = 100.0,
            price = 350.0,
            currency = "HKD",
            priceFX = 100.0
        ),
        portfolioPrice = ApiResult.Success(
            TradePortfolioDetailData(
                code = StockCode("00700", StockMarket.HK),
                chg = 0.0001,
                pctChg = 0.01,
                askPrice = 349.4,
                bidPrice = 349.9,
                buyQty = 1000000.0,
                high = 350.5,
                low = 90.0,
                prevClose = 1200000.0,
            )
        ),
        isEffectiveFX = true
    )
}
