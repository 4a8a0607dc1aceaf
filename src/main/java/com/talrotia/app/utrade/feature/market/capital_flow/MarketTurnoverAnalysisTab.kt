/*
 * Defines the three turnover analysis tabs, each pairing a navigation destination with a title
 * string resource. The companion resolves a string key back to a tab through a lazily built map.
 * That map is keyed by each destination's "tab" argument.
 */
package com.talrotia.app.utrade.feature.market.capital_flow

import androidx.annotation.StringRes
import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class MarketTurnoverAnalysisTab(
    val destination: NavTargetArgument,
    @StringRes
    val titleTextId: Int,
) {
    CAPITAL_FLOW(
        destination = UtradeNavTarget.Market.TurnoverAnalysis.Main.TurnoverCapitalFlow,
        titleTextId = SR.strings.market_turnover_analysis_tab_capital_flow.resourceId,
    ),
    TURNOVER(
        destination = UtradeNavTarget.Market.TurnoverAnalysis.Main.Turnover,
        titleTextId = SR.strings.market_turnover_analysis_tab_turnover.resourceId,
    ),
    SHORT_SELL(
        destination = UtradeNavTarget.Market.TurnoverAnalysis.Main.TurnoverShortSell,
        titleTextId = SR.strings.market_turnover_analysis_tab_short_sell.resourceId,
    );

    companion object : EnumResolver<String, MarketTurnoverAnalysisTab> {
        val DEFAULT: MarketTurnoverAnalysisTab = CAPITAL_FLOW

        /**
         * Returns null for any key that matches no tab's "tab" argument.
         */
        override fun fromKey(key: String): MarketTurnoverAnalysisTab? {
            return map[key]
        }
    }
}

// Tabs keyed by the "tab" argument of their destination; tabs without one are skipped.
private val map: Map<String, MarketTurnoverAnalysisTab> by lazy {
    // Entries are visited in declaration order, so if two destinations share a "tab" value, the
    // later tab overwrites the earlier one.
    buildMap {
        for (tab in MarketTurnoverAnalysisTab.entries) {
            // The cast to String? throws ClassCastException if a "tab" argument is present but is
            // not a String.
            put((tab.destination.actualArguments["tab"] as String?) ?: continue, tab)
        }
    }
}
