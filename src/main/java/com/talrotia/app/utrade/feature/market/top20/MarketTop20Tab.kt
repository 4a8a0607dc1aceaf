/*
 * Lists the four Top 20 market tabs, each paired with a navigation target and the string resource
 * for its title. The companion turns a route's "tab" argument back into a tab through a lookup
 * table built from those targets. Unknown keys resolve to null, so callers need DEFAULT as a
 * fallback.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.annotation.StringRes
import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class MarketTop20Tab(
    val destination: NavTargetArgument,
    @StringRes val titleTextId: Int
) {
    STOCK(
        UtradeNavTarget.Market.Top20.Main.Top20Stock,
        SR.strings.market_top_20_tab_stock.resourceId
    ),
    WARRANT(
        UtradeNavTarget.Market.Top20.Main.Top20Warrant,
        SR.strings.market_top_20_tab_warrant.resourceId
    ),
    CBBC(
        UtradeNavTarget.Market.Top20.Main.Top20Cbbc,
        SR.strings.market_top_20_tab_cbbc.resourceId
    ),
    INTERVAL_RANKING(
        UtradeNavTarget.Market.Top20.Main.Top20IntervalRanking,
        SR.strings.market_top_20_tab_interval_ranking.resourceId
    );

    companion object:EnumResolver<String,MarketTop20Tab> {
        // Maps each tab's "tab" navigation argument to the tab; tabs without that argument are skipped
        private val map: Map<String, MarketTop20Tab> by lazy {
            // The table is built on first access only. The `as String?` cast throws if a "tab"
            // argument holds a non-String value. If two tabs shared a value, toMap would keep the
            // later tab.
            values().mapNotNull { tab ->
                (tab.destination.actualArguments["tab"] as String?)?.let { it to tab }
            }.toMap()
        }

        val DEFAULT = STOCK

        override fun fromKey(key: String): MarketTop20Tab? = map[key]
    }
}
