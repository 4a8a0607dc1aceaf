/*
 * Lists the trade tabs, each pairing a navigation destination with a title string resource id, and
 * resolves a tab from a string key. The companion forwards lookups to a private resolver whose map
 * is built lazily on first use from each destination's "tab" argument. PLACE_ORDER is the default
 * tab.
 */
package com.talrotia.app.utrade.feature.trade

import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class TradeTab(
    val destination: NavTargetArgument,
    val titleTextId: Int,
) {
    PLACE_ORDER(UtradeNavTarget.Trade.Main.PlaceOrder(), SR.strings.trade_place_order.resourceId),
    ORDER_BOOK(UtradeNavTarget.Trade.Main.OrderBook, SR.strings.trade_order_book.resourceId),
    PORTFOLIO(UtradeNavTarget.Trade.Main.Portfolio, SR.strings.trade_portfolio.resourceId),
    CASH_OVERVIEW(UtradeNavTarget.Trade.Main.CashOverview, SR.strings.trade_cash_overview.resourceId),
    TRADE_HISTORY(UtradeNavTarget.Trade.Main.TradeHistory, SR.strings.trade_trade_history.resourceId),
    ;

    companion object : EnumResolver<String, TradeTab> {
        // Looks tabs up by the "tab" argument of their destination; tabs without one are skipped
        private val resolver = object : EnumResolver<String, TradeTab> {
            val map: Map<String, TradeTab> by lazy {
                // A key that matches no tab makes fromKey return null. If two tabs had the same
                // "tab" value, toMap would keep the later tab. A "tab" value that is not a String
                // would make the cast throw.
                TradeTab.values().mapNotNull { tab ->
                    (tab.destination.actualArguments["tab"] as String?)?.let { it to tab }
                }.toMap()
            }

            override fun fromKey(key: String): TradeTab? = map[key]
        }

        val DEFAULT = PLACE_ORDER

        override fun fromKey(key: String): TradeTab? = resolver.fromKey(key)
    }
}
