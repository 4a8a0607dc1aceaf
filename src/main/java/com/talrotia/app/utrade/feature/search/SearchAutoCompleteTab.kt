/*
 * Defines the three market tabs of the search screen, each pairing a navigation target with a
 * title string resource. The companion holds fixed tab lists, where the before-login list leaves
 * out ASHARE, and a lookup from a market argument string to its tab.
 */
package com.talrotia.app.utrade.feature.search

import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class SearchAutoCompleteTab(
    val destination: NavTargetArgument,
    val titleTextId: Int
) {
    HK(UtradeNavTarget.Search.Main.Hk, SR.strings.search_tab_hk.resourceId),
    ASHARE(UtradeNavTarget.Search.Main.A, SR.strings.search_tab_ashare.resourceId),
    US(UtradeNavTarget.Search.Main.Us, SR.strings.search_tab_us.resourceId);

    companion object {
        val allTabs by lazy {
            listOf(HK, ASHARE, US)
        }
        val tabsBeforeLogin by lazy {
            listOf(HK, US)
        }
        val tabsAfterLogin by lazy {
            listOf(HK, ASHARE, US)
        }
        private val marketArgToInstance by lazy {
            // Keys come from each destination's market argument. The !! and the cast throw on
            // first access if an argument is missing or is not a String.
            allTabs.associateBy({ it.destination.actualArguments["market"]!! as String }, { it })
        }

        fun fromMarketArgument(market: String?): SearchAutoCompleteTab? {
            return marketArgToInstance[market]
        }
    }
}
