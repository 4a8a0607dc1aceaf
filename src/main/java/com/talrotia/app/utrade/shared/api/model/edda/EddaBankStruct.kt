/*
 * Decodes a gateway response holding the inherited error and return fields plus an optional bank
 * list read from the JSON key eddaBank.
 */
package com.talrotia.app.utrade.shared.api.model.edda

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key missing from the response decodes to null.
 */
@Serializable
data class EddaBankStruct(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,

    @SerialName("eddaBank")
    val banks: List<EddaBank>? =null
) : GatewayResponseData()
