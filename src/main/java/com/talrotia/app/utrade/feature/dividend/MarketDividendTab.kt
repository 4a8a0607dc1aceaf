/*
 * Defines the dividend screen's two tabs, each pairing a navigation target with a title string
 * resource, and resolves a tab from a string key. The companion hands lookup to a private resolver
 * whose key map is built from each destination's "tab" argument.
 */
package com.talrotia.app.utrade.feature.dividend

import androidx.annotation.StringRes
import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class MarketDividendTab(
    val destination: NavTargetArgument,
    @get:StringRes val titleTextId: Int,
) {
    LATEST(
        destination = UtradeNavTarget.Market.Dividend.Latest,
        titleTextId = SR.strings.market_dividend_tab_latest.resourceId
    ),
    STOCK(
        destination = UtradeNavTarget.Market.Dividend.Stock,
        titleTextId = SR.strings.market_dividend_tab_stock.resourceId
    );

    companion object : EnumResolver<String?, MarketDividendTab> {
        val DEFAULT = LATEST

        private val delegate = object : EnumResolver<String?, MarketDividendTab> {
            // Tabs keyed by their "tab" navigation argument; tabs without one are left out.
            val map: Map<String, MarketDividendTab> by lazy {
                // Built on the first lookup. A "tab" argument that is not a String throws here,
                // and if two tabs share a key, toMap keeps the later one.
                MarketDividendTab.values().mapNotNull { tab ->
                    (tab.destination.actualArguments["tab"] as String?)?.let { it to tab }
                }.toMap()
            }

            // A null or unmatched key returns null, and DEFAULT is available as a fallback.
            override fun fromKey(key: String?): MarketDividendTab? = map[key]
        }

        override fun fromKey(key: String?): MarketDividendTab? = delegate.fromKey(key)
    }
}
