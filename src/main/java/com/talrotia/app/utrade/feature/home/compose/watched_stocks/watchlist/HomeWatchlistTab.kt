/*
 * Lists the home watchlist's market tabs, each holding its label's string resource id, plus two
 * fixed tab orders.
 */
package com.talrotia.app.utrade.feature.home.compose.watched_stocks.watchlist

import com.talrotia.app.utrade.shared.resource.SR

enum class HomeWatchlistTab(val strResId: Int) {
    HK(SR.strings.home_watchlist_hk.resourceId),
    ASHARE(SR.strings.home_watchlist_ashare.resourceId),
    US(SR.strings.home_watchlist_us.resourceId);

    companion object {
        /**
         * Built once on first read; leaves out ASHARE, which only tabsAfterLogin includes.
         */
        val tabsDefault: List<HomeWatchlistTab> by lazy {
            listOf(
                HK,
                US
            )
        }
        val tabsAfterLogin: List<HomeWatchlistTab> by lazy {
            listOf(
                HK,
                ASHARE,
                US
            )
        }
    }
}
