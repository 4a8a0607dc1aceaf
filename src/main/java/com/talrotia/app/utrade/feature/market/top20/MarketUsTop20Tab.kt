/*
 * Lists the US top 20 tabs in the order the screen shows them by default. Each tab pairs a
 * navigation destination with a title string resource id.
 */
package com.talrotia.app.utrade.feature.market.top20

import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class MarketUsTop20Tab(
    val destination: NavTargetArgument,
    val titleTextId: Int,
) {
    ALL(UtradeNavTarget.Market.UsTop20.Main.UsTop20All, SR.strings.market_top_20_us_tab_all.resourceId),
    NASDAQ(UtradeNavTarget.Market.UsTop20.Main.UsTop20Nasdaq, SR.strings.market_top_20_us_tab_nasdaq.resourceId),
    NYSC(UtradeNavTarget.Market.UsTop20.Main.UsTop20Nysc, SR.strings.market_top_20_us_tab_nyse.resourceId),
    NYSE(UtradeNavTarget.Market.UsTop20.Main.UsTop20Nyse, SR.strings.market_top_20_us_tab_nyse_mkt.resourceId),
    ARCA(UtradeNavTarget.Market.UsTop20.Main.UsTop20Arca, SR.strings.market_top_20_us_tab_arca.resourceId);

    /**
     * Key lookups go to MarketUsTop20TabResolver, which matches a key against each destination's
     * tab argument and returns null when none matches, so callers can fall back to DEFAULT.
     */
    companion object: EnumResolver<String, MarketUsTop20Tab> by MarketUsTop20TabResolver() {
        val DEFAULT = ALL
    }
}
