/*
 * Lists the two A-share top-20 tabs, each pairing a navigation destination with a title string
 * resource. The companion maps a destination's "tab" argument back to its tab, so incoming keys
 * resolve to a tab.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.annotation.StringRes
import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

internal enum class MarketATop20Tab(
    val destination: NavTargetArgument,
    @param:StringRes val titleTextId: Int,
) {
    SH(
        UtradeNavTarget.Market.ATop20.Main.ATop20Sh,
        titleTextId = SR.strings.market_shsz_connect_sh.resourceId
    ),

    SZ(
        UtradeNavTarget.Market.ATop20.Main.ATop20Sz,
        titleTextId = SR.strings.market_shsz_connect_sz.resourceId
    ),
    ;

    companion object : EnumResolver<String, MarketATop20Tab> {

        val DEFAULT = SH

        // Tabs keyed by the "tab" argument of their destination, built on first lookup
        private val map by lazy {
            // Entries whose destination has no "tab" argument are skipped; if two shared a key,
            // toMap would keep the later entry.
            entries.mapNotNull { item ->
                (item.destination.actualArguments["tab"] as String?)?.let { queryParam ->
                    Pair(queryParam, item)
                }
            }.toMap()
        }

        /**
         * Returns null for any key not found among the destinations' tab arguments.
         */
        override fun fromKey(key: String): MarketATop20Tab? {
            return map[key]
        }
    }
}
