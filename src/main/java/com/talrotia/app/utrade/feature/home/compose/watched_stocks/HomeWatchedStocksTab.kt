/*
 * Lists the home tabs, each with a title string resource id, and restores a tab from its ordinal.
 */
package com.talrotia.app.utrade.feature.home.compose.watched_stocks

import com.talrotia.app.utrade.shared.resource.SR

enum class HomeWatchedStocksTab(val titleTextId: Int) {

    WATCHLIST(SR.strings.home_watchlist_title.resourceId),
    PORTFOLIO(SR.strings.home_portfolio_title.resourceId);

    companion object {

        val DEFAULT = WATCHLIST

        fun fromOrdinal(ordinal: Int): HomeWatchedStocksTab {
            // Any ordinal outside 0..1 yields DEFAULT.
            return entries.firstOrNull { it.ordinal == ordinal } ?: DEFAULT
        }
    }
}
