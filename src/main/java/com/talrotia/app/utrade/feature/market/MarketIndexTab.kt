/*
 * Lists the two top-level index tabs, local and China, each pairing a navigation destination with
 * its title string. The companion maps a "tab" key back to an entry by comparing it with each
 * destination's "tab" argument.
 */
package com.talrotia.app.utrade.feature.market

import androidx.annotation.StringRes
import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class MarketIndexTab(
    val destination: NavTargetArgument,
    @StringRes val titleStringRes: Int,
) {
    LOCAL_INDEX(
        destination = UtradeNavTarget.Market.Index.LocalIndex,
        titleStringRes = SR.strings.market_index_local_index.resourceId,
    ),
    CHINA_INDEX(
        destination = UtradeNavTarget.Market.Index.ChinaIndex,
        titleStringRes = SR.strings.market_index_china_index.resourceId,
    ),
    ;

    companion object : EnumResolver<String?, MarketIndexTab> {
        val DEFAULT = LOCAL_INDEX

        /**
         * Scans entries in declaration order and returns the first match; because the comparison
         * is plain equality, a null key would match a destination with no "tab" argument.
         */
        override fun fromKey(key: String?): MarketIndexTab? =
            values().firstOrNull { (it.destination.actualArguments["tab"] as String?) == key }
    }
}
