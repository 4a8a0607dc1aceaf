/*
 * Enumerates the commodities offered, each with its quote code, title string and icon drawable,
 * and maps a quote code back to its constant.
 */
package com.talrotia.app.utrade.feature.market.global

import com.talrotia.app.utrade.shared.resource.SR

enum class MarketCommoditiesOptions(val code: String, val titleStringRes: Int, val iconDrawableRes: Int) {
    GOLD("FOREX.USD/XAU", SR.strings.commodities_gold.resourceId, SR.images.circle_commodities_gold.drawableResId),
    SILVER("FOREX.USD/XAG", SR.strings.commodities_silver.resourceId, SR.images.circle_commodities_silver.drawableResId);

    companion object {
        /**
         * The public list fixes the order as GOLD then SILVER.
         */
        val options: List<MarketCommoditiesOptions> by lazy { listOf(GOLD, SILVER) }
        private val codeToInstance: Map<String, MarketCommoditiesOptions> by lazy { options.associateBy { it.code } }
        /**
         * "FOREX.USD/XAU" gives GOLD; a null or unmatched code gives null.
         */
        fun fromCode(code: String?) = codeToInstance[code]
    }
}
