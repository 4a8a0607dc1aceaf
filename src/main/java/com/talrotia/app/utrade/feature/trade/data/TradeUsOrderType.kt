/*
 * Defines the limit and market order types for US trading, each with an order code and title
 * resource, plus a default and a lazily built code lookup.
 */
package com.talrotia.app.utrade.feature.trade.data

import com.talrotia.app.utrade.shared.resource.SR

sealed class TradeUsOrderType(code: String, titleRes: Int) : TradeOrderType(code, titleRes) {
    data object Limit : TradeUsOrderType("PL", SR.strings.trade_order_type_pl.resourceId)
    data object Market : TradeUsOrderType("M", SR.strings.trade_order_type_m.resourceId)

    companion object {
        val DEFAULT: Limit = Limit

        val enabledTypes: List<TradeUsOrderType> by lazy {
            listOf(
            Limit,
            Market,
            )
        }

        /**
         * Keys are codes, so fromCode("PL") yields Limit and an unlisted code yields null.
         */
        private val codeToInstance: Map<String, TradeUsOrderType> by lazy {
            enabledTypes.associateBy { it.code }
        }

        fun fromCode(code: String): TradeUsOrderType? = codeToInstance[code]
    }
}
