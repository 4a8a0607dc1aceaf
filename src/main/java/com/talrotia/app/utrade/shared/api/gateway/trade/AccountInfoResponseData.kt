package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

/**
 * The AccountInfo reply: the account's balances in its currency [ccy] and one [CashPositionData]
 * per currency held. Amounts stay as strings; every field defaults to null.
 */
@Serializable
data class AccountInfoResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    val ccy: String? = null,
    val cashBalance: String? = null,
    val totalMktValue: String? = null,
    val usedPurchasingPower: String? = null,
    val outstandingBuy: String? = null,
    val allowance: String? = null,
    val bpWithoutAllowance: String? = null,
    val cashPositions: List<CashPositionData>? = null,
) : GatewayResponseData()
