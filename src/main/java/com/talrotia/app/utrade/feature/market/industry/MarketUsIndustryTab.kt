/*
 * Defines the two US industry tabs, each pairing a navigation target with its title string. The
 * companion delegates EnumResolver to MarketUsIndustryTabResolver, so MarketUsIndustryTab.fromKey
 * maps a destination's tab argument back to its entry.
 */
package com.talrotia.app.utrade.feature.market.industry

import androidx.annotation.StringRes
import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class MarketUsIndustryTab(
    val destination: NavTargetArgument,
    @StringRes override val titleTextId: Int,
) : MarketIndustryTabBase {
    INDUSTRY_UP(
        destination = UtradeNavTarget.Market.UsIndustry.Main.IndustryUp,
        titleTextId = SR.strings.market_industry_industry_up.resourceId,
    ),
    INDUSTRY_DOWN(
        destination = UtradeNavTarget.Market.UsIndustry.Main.IndustryDown,
        titleTextId = SR.strings.market_industry_industry_down.resourceId,
    );

    companion object : EnumResolver<String?, MarketUsIndustryTab> by MarketUsIndustryTabResolver() {
        /**
         * DEFAULT is the rising-industries tab.
         */
        val DEFAULT = INDUSTRY_UP
    }
}
