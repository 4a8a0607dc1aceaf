/*
 * Defines the sector page tabs, each pairing a navigation destination with a title string
 * resource. The companion maps a string key back to a tab by matching it against the "tab"
 * argument carried by each destination. It also exposes HOT_SECTOR as the default tab.
 */
package com.talrotia.app.utrade.feature.market.sector

import androidx.annotation.StringRes
import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

/**
 * Sector page tabs.
 */
enum class MarketSectorTab(
    val destination: NavTargetArgument,
    @StringRes val titleTextId: Int
) {
    DCM(
        destination = UtradeNavTarget.Market.Sector.Main.SectorDCM,
        titleTextId = SR.strings.market_sector_tab_dcm.resourceId
    ),
    DTDC(
        destination = UtradeNavTarget.Market.Sector.Main.SectorDTDC,
        titleTextId = SR.strings.market_sector_tab_dtdc.resourceId
    ),
    ADR(
        destination = UtradeNavTarget.Market.Sector.Main.SectorADR,
        titleTextId = SR.strings.market_sector_tab_adr.resourceId
    ),
    ETF(
        destination = UtradeNavTarget.Market.Sector.Main.SectorETF,
        titleTextId = SR.strings.market_sector_tab_etf.resourceId
    ),
    LIP(
        destination = UtradeNavTarget.Market.Sector.Main.SectorLIP,
        titleTextId = SR.strings.market_sector_tab_lip.resourceId
    ),
    REIT(
        destination = UtradeNavTarget.Market.Sector.Main.SectorREIT,
        titleTextId = SR.strings.market_sector_tab_reit.resourceId
    ),
    HOT_SECTOR(
        destination = UtradeNavTarget.Market.Sector.Main.SectorHot,
        titleTextId = SR.strings.market_sector_tab_hot.resourceId
    );

    /**
     * The companion itself implements EnumResolver, so callers write MarketSectorTab.fromKey(key)
     * while the lookup map stays private.
     */
    companion object : EnumResolver<String?, MarketSectorTab> {

        // Resolves a tab from the "tab" argument of its destination; tabs without one are skipped.
        private val resolver = object : EnumResolver<String?, MarketSectorTab> {
            // Built once, on the first lookup, from values(); if two destinations carry the same
            // "tab" value, toMap keeps the later tab in declaration order.
            val map: Map<String, MarketSectorTab> by lazy {
                values().mapNotNull { tab ->
                    (tab.destination.actualArguments["tab"] as String?)?.let { it to tab }
                }.toMap()
            }

            override fun fromKey(key: String?): MarketSectorTab? {
                // A null key, or a key that no destination carries, returns null rather than
                // DEFAULT.
                return map[key]
            }
        }
        /**
         * fromKey does not apply this value, so a miss there still returns null.
         */
        val DEFAULT = HOT_SECTOR

        override fun fromKey(key: String?): MarketSectorTab? {
            return resolver.fromKey(key)
        }
    }

}
