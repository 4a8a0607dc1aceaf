/*
 * Enumerates the warrant/CBBC screen's tabs, pairing each navigation destination with a title
 * string resource id. The companion resolves a tab from the string in its destination's "tab"
 * argument and names the list tab as the default.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc

import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class MarketWarrantCbbcTab(
    val destination: NavTargetArgument,
    val titleTextId: Int
) {
    WARRANT_CBBC_LIST(UtradeNavTarget.Market.WarrantCbbc.Main.WarrCbbcList, SR.strings.market_warrant_cbbc_tab_list.resourceId),
    WARRANT_CBBC_OUT(UtradeNavTarget.Market.WarrantCbbc.Main.WarrCbbcOut, SR.strings.market_warrant_cbbc_tab_cbbc_out.resourceId);

    companion object : EnumResolver<String, MarketWarrantCbbcTab> {
        // Maps each tab's "tab" navigation argument to the tab itself
        private val map by lazy {
            // Built on first lookup. A tab without a "tab" argument is skipped, and if two tabs
            // share a key, toMap keeps the later one.
            entries.mapNotNull { tab ->
                (tab.destination.actualArguments["tab"] as String?)?.let { key ->
                    key to tab
                }
            }.toMap()
        }

        /**
         * Returns null when no tab has this key.
         */
        override fun fromKey(key: String): MarketWarrantCbbcTab? = map[key]

        val DEFAULT = WARRANT_CBBC_LIST
    }
}
