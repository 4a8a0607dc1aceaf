/*
 * Holds a kotlinx-serializable gateway response: the inherited error and return fields, plus
 * client account code, authorized bank account, deposit method and amount.
 */
package com.talrotia.app.utrade.shared.api.model.edda

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts missing keys; amount stays a string for
 * callers to parse.
 */
@Serializable
open class EddaCashInStruct(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    val clientAccCode: String? = null,
    val authorizedBankAcc: String? = null,
    val depositMethod: String? = null,
    val amount: String? = null
) : GatewayResponseData()
