package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.talrotia.app.shared.api.ApiResult

/**
 * Every ApiResult argument is Loading, so this previews the loading state. onSetFreeText is null,
 * so no free-text callback is supplied.
 */
@Composable
private fun PreviewInternalTradePortfolioScreen() {
    InternalTradePortfolioScreen(
        portfolioList = ApiResult.Loading,
        onSortChanged = {},
        onTabChanged = {},
        onLoadAccInfo = {},
        onRefresh = {},
        onLoadPortDetail = { _,_,_ ->},
        context = LocalContext.current,
        isEffectiveFX = false,
        selectedTab = TradePortfolioTab.ALL,
        accountInfo = ApiResult.Loading,
        freetext = "REMARKS",
        onSetFreeText = null,
        noClass = ApiResult.Loading
    )
}
