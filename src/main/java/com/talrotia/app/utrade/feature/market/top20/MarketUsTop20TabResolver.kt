package com.talrotia.app.utrade.feature.market.top20

import com.talrotia.app.shared.util.EnumResolver

// Resolves a tab from the "tab" argument of its navigation destination.
class MarketUsTop20TabResolver: EnumResolver<String, MarketUsTop20Tab> {
    /**
     * Built on first lookup. Entries without a String "tab" argument are skipped, and a duplicate
     * key keeps the later entry.
     */
    private val map by lazy {
        MarketUsTop20Tab.entries
            .mapNotNull { entry ->
                (entry.destination.actualArguments["tab"] as String?)?.let { it to entry }
            }
            .toMap()
    }

    /**
     * An unknown key gives null.
     */
    override fun fromKey(key: String): MarketUsTop20Tab? = map[key]
}
