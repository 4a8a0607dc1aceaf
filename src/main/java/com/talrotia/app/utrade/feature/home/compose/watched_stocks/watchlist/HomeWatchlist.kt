package com.talrotia.app.utrade.feature.home.compose.watched_stocks.watchlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.feature.home.WatchlistTabs
import com.talrotia.app.utrade.feature.home.compose.old.HomeWatchlist
import com.talrotia.app.utrade.feature.home.compose.old.IQPortfolioSummaryData

/**
 * Adds the home watchlist to an enclosing lazy list as items. tabStyle defaults to LIGHT, so
 * callers pass it only for another look.
 */
fun LazyListScope.homeWatchlist(
    onItemClick: (StockCode) -> Unit,
    onNavigateToWatchlistEdit: (WatchlistTabs) -> Unit,
    onNavigateToIQPortfolioEdit: (String) -> Unit,
    onChangePortfolioSummaryData: (IQPortfolioSummaryData?) -> Unit,
    isRefreshing: State<Boolean>,
    isLoggedIn: Boolean,
    tabStyle: PrimaryTabStyle = PrimaryTabStyle.LIGHT,
) {
    // One item holding the tab row and the pager of the HK / A-share / US watchlists and IQ
    // portfolios; a page that is not an IQ portfolio reports no summary (null), which clears the
    // summary row.
    item {
        @Suppress("DEPRECATION")
        HomeWatchlist(
            onItemClick = onItemClick,
            onNavigateToWatchlistEdit = onNavigateToWatchlistEdit,
            onNavigateToIQPortfolioEdit = onNavigateToIQPortfolioEdit,
            onChangePortfolioSummaryData = onChangePortfolioSummaryData,
            isRefreshing = isRefreshing,
            isLoggedIn = isLoggedIn,
            style = tabStyle,
        )
    }
}
