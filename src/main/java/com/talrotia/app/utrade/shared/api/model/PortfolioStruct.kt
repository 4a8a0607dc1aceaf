/*
 * Carries one portfolio holding record, with quantities and cost, as fields that
 * kotlinx.serialization can decode.
 */
package com.talrotia.app.utrade.shared.api.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that lacks any field still decodes.
 */
@Serializable
class PortfolioStruct(
    val clientId: String? = null,
    val accId: String? = null,
    val accType: String? = null,
    val ccy: String? = null,
    val exchangeId: String? = null,
    val secId: String? = null,
    val onHandQty: Int? = null,
    val sellableQty: Int? = null,
    val osBuyExchQty: Int? = null,
    val osBuyPendQty: Int? = null,
    val osSellExchQty: Int? = null,
    val osSellPendQty: Int? = null,
    val cost: Double? = null,
)
