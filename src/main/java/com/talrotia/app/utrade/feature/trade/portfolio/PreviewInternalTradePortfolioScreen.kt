/*
 * Renders InternalTradePortfolioScreen from fixed values alone, so the screen can be drawn without
 * any live data.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.talrotia.app.shared.api.ApiResult

/**
 * Every ApiResult argument is Loading, so this previews the loading state, with no holding
 * selected.
 */
@Composable
private fun PreviewInternalTradePortfolioScreen() {
    // Every callback is a no-op, and the sell-all lambda ignores its three arguments. The account
    // info block is hidden, the ALL tab is selected, and the context is read from LocalContext.
    InternalTradePortfolioScreen(
        portfolioResult = ApiResult.Loading,
        onItemClick = {},
        onTabChange = {},
        onHeaderAction = {},
        onRefresh = {},
        onSellAllClick = { _,_,_ ->},
        context = LocalContext.current,
        showAccountInfo = false,
        selectedTab = TradePortfolioTab.ALL,
        accountInfoResult = ApiResult.Loading,
        quotationAccessRightRemarks = "REMARKS",
        selectedCode = null,
        portfolioDetailResult = ApiResult.Loading
    )
}
