/*
 * Models the PortfolioHolding gateway reply for kotlinx.serialization, with its error and return
 * codes taken from GatewayResponseData. A missing dataList decodes to an empty list rather than
 * null, so callers can iterate over it without a null check.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

/**
 * The PortfolioHolding reply: one [Holding] per stock held, in dataList; quantities, rates and
 * costs stay as strings.
 */
@Serializable
data class TradePortfolioHoldingResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    val totalRecord: Int? = null,
    val dataList: List<Holding> = emptyList(),
) : GatewayResponseData() {

    /**
     * Every holding field is nullable with a null default, so an entry that lacks any key still
     * decodes.
     */
    @Serializable
    data class Holding(
        val recordIndex: Int? = null,
        val stockCode: String? = null,
        val stockName: String? = null,
        val stockOnHand: String? = null,
        val currency: String? = null,
        val exchangeCode: String? = null,
        val exchangeRate: String? = null,
        val refCost: String? = null,
    )
}
