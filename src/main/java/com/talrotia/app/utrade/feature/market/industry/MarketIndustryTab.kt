/*
 * Lists the two industry tabs, each pairing a navigation destination with a title string resource.
 * The companion implements EnumResolver so a string key can be turned back into a tab.
 */
package com.talrotia.app.utrade.feature.market.industry

import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class MarketIndustryTab(
    val destination: NavTargetArgument,
    override val titleTextId: Int,
) : MarketIndustryTabBase {
    INDUSTRY_UP(
        destination = UtradeNavTarget.Market.Industry.Main.IndustryUp,
        titleTextId = SR.strings.market_industry_industry_up.resourceId,
    ),
    INDUSTRY_DOWN(
        destination = UtradeNavTarget.Market.Industry.Main.IndustryDown,
        titleTextId = SR.strings.market_industry_industry_down.resourceId,
    ),
    ;

    companion object: EnumResolver<String, MarketIndustryTab> {
        val DEFAULT = INDUSTRY_UP

        // Resolves a tab from the "tab" argument of its navigation destination
        private val map by lazy {
            // The map is built once, on the first fromKey call. Tabs whose destination has no
            // "tab" argument are dropped. If two tabs share a key, toMap keeps the later one.
            MarketIndustryTab.entries.mapNotNull { tab ->
                (tab.destination.actualArguments["tab"] as String?)
                    ?.to(tab)
            }.toMap()
        }

        /**
         * Returns null for any key that no tab's destination carries.
         */
        override fun fromKey(key: String): MarketIndustryTab? = map[key]
    }
}
