/*
 * Holds a gateway reply: the four code and message fields from GatewayResponseData plus a nullable
 * list of EddaRegistrationHistoryData records, all defaulting to null so absent keys still decode.
 */
package com.talrotia.app.utrade.shared.api.model.edda

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

@Serializable
open class EddaRegistrationHistoryStruct(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    val record: List<EddaRegistrationHistoryData>? = null,
) : GatewayResponseData()
