/*
 * Ties each IPO tab to a navigation target and title string, and turns a tab code back into its
 * tab, falling back to LISTING.
 */
package com.talrotia.app.utrade.feature.ipo

import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class IpoTab(val destination: NavTargetArgument, val titleTextId: Int) {
    LISTING(
        UtradeNavTarget.Market.Ipo.Listing,
        SR.strings.ipo_header_listing.resourceId
    ),
    LISTED(
        UtradeNavTarget.Market.Ipo.Listed,
        SR.strings.ipo_header_listed.resourceId
    ),
    UPCOMING(
        UtradeNavTarget.Market.Ipo.Upcoming,
        SR.strings.ipo_header_upcoming.resourceId
    );

    companion object {
        val tabs = listOf(LISTING, LISTED, UPCOMING)
        val DEFAULT = LISTING

        /**
         * Key: tab code, Value: IpoTab
         */
        private val codeToInstance: Map<String, IpoTab> by lazy {
            // Each destination must carry a "tab" argument, or the !! throws on first lookup; if
            // codes repeat, the later tab wins.
            tabs.associateBy { it.destination.actualArguments["tab"]!! }
        }

        /**
         * A null or unknown code, e.g. fromCode(null), returns LISTING.
         */
        fun fromCode(code: String?) =
            codeToInstance[code] ?: DEFAULT
    }
}
