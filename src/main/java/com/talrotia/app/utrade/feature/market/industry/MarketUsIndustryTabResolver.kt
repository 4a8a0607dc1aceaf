/*
 * Resolves a key to a MarketUsIndustryTab through a map built lazily on first use from each
 * entry's "tab" destination argument; entries without that argument are skipped.
 */
package com.talrotia.app.utrade.feature.market.industry

import com.talrotia.app.shared.util.EnumResolver

class MarketUsIndustryTabResolver : EnumResolver<String?, MarketUsIndustryTab> {
    val map: Map<String, MarketUsIndustryTab> by lazy {
        MarketUsIndustryTab.entries.mapNotNull { t ->
            t.destination
                .actualArguments["tab"]
                ?.let { (it as String) to t }
        }.toMap()
    }

    /**
     * Null or unknown keys return null.
     */
    override fun fromKey(key: String?) =
        map[key]
}
