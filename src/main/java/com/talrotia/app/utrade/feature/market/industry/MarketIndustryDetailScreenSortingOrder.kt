package com.talrotia.app.utrade.feature.market.industry

import com.talrotia.app.shared.util.EnumResolver

/**
 * Lookups compare key exactly and case-sensitively; keys must stay unique, since a duplicate makes
 * fromKey return the first declared order.
 */
enum class MarketIndustryDetailScreenSortingOrder(
    val key: String,
) {
    PERCENTAGE_CHANGE_ASCENDING(key = "A"),
    PERCENTAGE_CHANGE_DESCENDING(key = "D"),
    ;
    // Resolves an order from its key by a linear search; null when no order matches.
    companion object: EnumResolver<String, MarketIndustryDetailScreenSortingOrder> by object :
        EnumResolver<String, MarketIndustryDetailScreenSortingOrder> {
        override fun fromKey(key: String): MarketIndustryDetailScreenSortingOrder? =
            values().firstOrNull { it.key == key }
    }
}
