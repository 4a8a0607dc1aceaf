/*
 * Ties each watchlist tab to its edit navigation target and two string resource ids. It also finds
 * a tab from the "id" argument carried by that target.
 */
package com.talrotia.app.utrade.feature.home

import androidx.annotation.StringRes

import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class WatchlistTabs(
    val destination: NavTargetArgument,
    @field:StringRes val editTitleTextId: Int,
    @field:StringRes val titleTextId: Int,
) {
    HK(
        destination = UtradeNavTarget.Home.WatchlistEdit.Hk,
        editTitleTextId = SR.strings.home_watchlist_edit_hk.resourceId,
        titleTextId = SR.strings.watchlist_hk.resourceId,
    ),
    US(
        destination = UtradeNavTarget.Home.WatchlistEdit.Us,
        editTitleTextId = SR.strings.home_watchlist_edit_us.resourceId,
        titleTextId = SR.strings.watchlist_us.resourceId,
    ),
    A(
        destination = UtradeNavTarget.Home.WatchlistEdit.A,
        editTitleTextId = SR.strings.home_watchlist_edit_ashare.resourceId,
        titleTextId = SR.strings.watchlist_a.resourceId,
    ),
    ;

    companion object {
        /**
         * Fixes the tab order as HK, US, A, matching the order in which the enum entries are
         * declared.
         */
        val tabs: List<WatchlistTabs> by lazy { listOf(HK, US, A) }

        val DEFAULT_TAB = HK

        /**
         * Returns null for a null or unknown id.
         */
        fun fromIdArgument(id: String?) = idArgToInstance[id]

        private val idArgToInstance: Map<String, WatchlistTabs> by lazy {
            // Built on the first lookup. The !! throws if a destination lacks an "id" argument,
            // and the cast throws if that argument is not a String. If two tabs share an id, the
            // later tab wins.
            tabs.associateBy { it.destination.actualArguments["id"]!! as String }
        }
    }
}
