/*
 * Carries the stock codes for a MarketHkStockSimple request and turns them into a single
 * comma-joined code query parameter.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.quotese.QuoteseRequestParameter

data class MarketHkStockSimpleRequestParameter(
    val codes: List<String>
) : QuoteseRequestParameter() {

    /**
     * Oversized lists fail fast only in the DEBUG variant, and every other variant accepts any
     * count.
     */
    init {
        val actualCodeCount = codes.size
        val maximumCodeCount = MarketHkStockSimple.MAX_REQUESTED_CODE_COUNT
        if (UtradeSharedModuleBuildVariant.DEBUG.isCurrentVariant() && actualCodeCount > maximumCodeCount) {
            throw IllegalArgumentException("MarketHkStockSimple: mkt_hkStockCollapse supports only 50 codes at once")
        }
    }

    /**
     * Example: codes ["00001", "00005"] give code = "00001,00005".
     */
    override val parameters
        get() = mapOf(
            "code" to codes.joinToString(",")
        )
}
