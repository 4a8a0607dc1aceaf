/*
 * Holds a gateway response listing authorized bank accounts, decoded with kotlinx.serialization,
 * with its error and return fields overriding those of GatewayResponseData.
 */
package com.talrotia.app.utrade.shared.api.model.edda

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode without error; the bank list is read from
 * the "bankAcc" key.
 */
@Serializable
data class EddaAuthorizedBankStruct(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    @SerialName("bankAcc")
    val authorizedBanks: List<AuthorizedBankData>? = null
) : GatewayResponseData()
