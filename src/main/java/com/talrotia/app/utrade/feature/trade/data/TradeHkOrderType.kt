/*
 * Defines five order types for this market as singletons carrying an order code and a title string
 * resource. The companion exposes them in display order, names a default, and resolves a code back
 * to its object through a lazily built map.
 */
package com.talrotia.app.utrade.feature.trade.data

import com.talrotia.app.utrade.shared.resource.SR

sealed class TradeHkOrderType(code: String, titleRes: Int) : TradeOrderType(code, titleRes) {
    data object PriceLimit : TradeHkOrderType("L", SR.strings.trade_order_type_l.resourceId)
    data object EnhancedLimit : TradeHkOrderType("E", SR.strings.trade_order_type_e.resourceId)
    data object SpecialLimit : TradeHkOrderType("S", SR.strings.trade_order_type_s.resourceId)
    data object AuctionLimit : TradeHkOrderType("I", SR.strings.trade_order_type_i.resourceId)
    data object AuctionMarket : TradeHkOrderType("A", SR.strings.trade_order_type_a.resourceId)

    companion object {
        /**
         * The default is the second entry of enabledTypes, not the first.
         */
        val DEFAULT: EnhancedLimit = EnhancedLimit

        val enabledTypes: List<TradeHkOrderType> by lazy {
            listOf(
            PriceLimit,
            EnhancedLimit,
            SpecialLimit,
            AuctionLimit,
            AuctionMarket,
            )
        }

        private val codeToInstance: Map<String, TradeHkOrderType> by lazy {
            enabledTypes.associateBy { it.code }
        }

        fun fromCode(code: String): TradeHkOrderType? = codeToInstance[code]
    }
}
