/*
 * Lists the Hong Kong index constituent tabs, each tying a navigation destination to a label
 * string and the sort category sent to the quote API. The companion resolves a tab back from the
 * "tab" argument carried by its destination, through a lookup map built once on first use.
 */
package com.talrotia.app.utrade.feature.market

import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.HkIndexConstituentSortRequestParameter
import com.talrotia.app.utrade.shared.resource.SR

/**
 * Each entry carries all three values, so adding a tab means supplying a destination, a string
 * resource id and an API category together.
 */
enum class MarketIndexConstituentHkTab(
    val destination: NavTargetArgument,
    val textId: Int,
    val apiCategory: HkIndexConstituentSortRequestParameter.Category,
) {
    BLUE_CHIPS(
        destination = UtradeNavTarget.Market.IndexConstituentHk.BLUE_CHIPS,
        textId = SR.strings.market_index_blue_chips.resourceId,
        apiCategory = HkIndexConstituentSortRequestParameter.Category.HSIS_HSI,
    ),
    TEH(
        destination = UtradeNavTarget.Market.IndexConstituentHk.TEH,
        textId = SR.strings.market_index_teh.resourceId,
        apiCategory = HkIndexConstituentSortRequestParameter.Category.HSIS_TEH,
    ),
    CEI(
        destination = UtradeNavTarget.Market.IndexConstituentHk.CEI,
        textId = SR.strings.market_index_hscei.resourceId,
        apiCategory = HkIndexConstituentSortRequestParameter.Category.HSIS_CEI,
    ),
    RED_CHIPS(
        destination = UtradeNavTarget.Market.IndexConstituentHk.RED_CHIPS,
        textId = SR.strings.market_index_red_chips.resourceId,
        apiCategory = HkIndexConstituentSortRequestParameter.Category.HSIS_CCI,
    ),
    ;

    companion object : EnumResolver<String?, MarketIndexConstituentHkTab> {
        /**
         * Resolution returns null rather than this value, so a caller wanting a fallback has to
         * apply DEFAULT itself.
         */
        val DEFAULT = BLUE_CHIPS

        // Tabs keyed by the "tab" argument of their destination; tabs without one are left out
        private val map: Map<String, MarketIndexConstituentHkTab> by lazy {
            // A destination whose "tab" argument is null yields a null pair and is dropped; if two
            // destinations shared the same key, toMap would keep the later entry.
            values().mapNotNull { (it.destination.actualArguments["tab"] as String?)?.to(it) }
                .toMap()
        }

        /**
         * A null or unknown key finds nothing in the String-keyed map and returns null.
         */
        override fun fromKey(key: String?): MarketIndexConstituentHkTab? = map[key]
    }
}
