/*
 * Singleton order types for this market, each pairing an order code with a string resource id,
 * plus a companion that names the default and resolves codes.
 */
package com.talrotia.app.utrade.feature.trade.data

import com.talrotia.app.utrade.shared.resource.SR

sealed class TradeAOrderType(code: String, titleRes: Int) : TradeOrderType(code, titleRes) {
    data object PriceLimit : TradeAOrderType("L", SR.strings.trade_order_type_l.resourceId)

    companion object {
        val DEFAULT: PriceLimit = PriceLimit

        val enabledTypes: List<PriceLimit> by lazy {
            listOf(
            PriceLimit,
            )
        }

        private val codeToInstance: Map<String, TradeAOrderType> by lazy {
            enabledTypes.associateBy { it.code }
        }

        /**
         * Returns null for any code not listed in enabledTypes.
         */
        fun fromCode(code: String): TradeAOrderType? = codeToInstance[code]
    }
}
