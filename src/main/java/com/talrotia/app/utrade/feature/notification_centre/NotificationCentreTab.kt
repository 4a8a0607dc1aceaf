/*
 * Gives each notification centre tab its navigation destination and display title. It exposes the
 * full tab order and a shorter list for before login. It also maps a tab code, the "tab" argument
 * of a destination, back to its tab, so incoming codes resolve to a tab.
 */
package com.talrotia.app.utrade.feature.notification_centre

import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget

enum class NotificationCentreTab(val destination: NavTargetArgument, val title: String) {
    IMPORTANT_NOTICE(
        destination = UtradeNavTarget.NotificationCentre.Main.ImportantNotice,
        title = "Important Notice",
    ),
    PRICE_ALERT(
        destination = UtradeNavTarget.NotificationCentre.Main.PriceAlert,
        title = "Price Alert",
    ),
    MARKET_NEWS(
        destination = UtradeNavTarget.NotificationCentre.Main.MarketNews,
        title = "Market News",
    );

    companion object {
        /**
         * Built on first use; the order here is the order callers receive.
         */
        val tabs: List<NotificationCentreTab> by lazy {
            listOf(
                IMPORTANT_NOTICE,
                PRICE_ALERT,
                MARKET_NEWS,
            )
        }

        /**
         * Omits PRICE_ALERT but keeps the relative order of the full list.
         */
        val tabsBeforeLogin: List<NotificationCentreTab> by lazy {
            listOf(
                IMPORTANT_NOTICE,
                MARKET_NEWS
            )
        }

        private val codeToInstance: Map<String, NotificationCentreTab> by lazy {
            // The !! throws on first lookup if any destination lacks a "tab" argument; if two
            // codes match, the later tab wins.
            tabs.associateBy { it.destination.actualArguments["tab"]!! }
        }

        val DEFAULT = IMPORTANT_NOTICE

        /**
         * Any code not among the destinations' tab values returns IMPORTANT_NOTICE instead of
         * failing.
         */
        fun fromCode(code: String): NotificationCentreTab {
            return codeToInstance[code] ?: DEFAULT
        }
    }
}
