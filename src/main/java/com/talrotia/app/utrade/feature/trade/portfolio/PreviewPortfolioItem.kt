package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradePortfolioData

/**
 * Price detail is still Loading and no currency is given, so the row has only TradePortfolioData
 * to show, with FX off.
 */
@Composable
private fun PreviewPortfolioItem() {
    PortfolioItem(
        portfolioPrice = ApiResult.Loading,
        portfolio = TradePortfolioData(
            code = StockCode("00700", StockMarket.HK),
            name = "TENCENT",
            quantity = 100.0,
            price = 350.0
        ),
        onSortClicked = {},
        onLoadPortDetail = { _, _, _ -> },
        isEffectiveFX = false
    )
}
