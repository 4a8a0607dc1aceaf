/*
 * Lists the market tabs, each pairing a navigation destination with the string resource for its
 * title. The companion turns a destination's "tab" argument back into its tab and offers HK as the
 * default.
 */
package com.talrotia.app.utrade.feature.market

import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class MarketTab(val destination: NavTargetArgument, val titleTextId: Int) {
    HK(UtradeNavTarget.Market.Main.HK, SR.strings.market_hk.resourceId),
    US(UtradeNavTarget.Market.Main.US, SR.strings.market_us.resourceId),
    SHSZHK(UtradeNavTarget.Market.Main.ShSzHk, SR.strings.market_shszhk.resourceId),
    GLOBAL(UtradeNavTarget.Market.Main.Global, SR.strings.market_global.resourceId);

    // Resolves a tab from the "tab" argument of its navigation destination.
    companion object : EnumResolver<String, MarketTab> by object : EnumResolver<String, MarketTab> {
        /**
         * Built once on first lookup; tabs without a "tab" argument are left out, and on duplicate
         * keys toMap keeps the later tab.
         */
        val map: Map<String, MarketTab> by lazy {
            values().mapNotNull { tab ->
                (tab.destination.actualArguments["tab"] as String?)?.let { it to tab }
            }.toMap()
        }

        /**
         * Returns null for any key no tab maps to.
         */
        override fun fromKey(key: String): MarketTab? = map[key]
    } {
        val DEFAULT = HK
    }
}
