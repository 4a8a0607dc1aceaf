/*
 * Cash balance entry decoded from the JSON keys amt, availAmt, ccy and unclearedAmt; every field
 * defaults to null, so absent keys still decode.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CashPositionData(
    @SerialName("amt")
    val amount: String? = null,
    @SerialName("availAmt")
    val availableAmount: String? = null,
    @SerialName("ccy")
    val currency: String? = null,
    @SerialName("unclearedAmt")
    val unclearedAmount: String? = null
)
