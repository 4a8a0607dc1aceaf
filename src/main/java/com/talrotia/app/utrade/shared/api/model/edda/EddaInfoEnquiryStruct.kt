/*
 * Serializable gateway response for an EDDA information enquiry: optional client info, banks and
 * client bank accounts alongside the inherited error and return fields.
 */
package com.talrotia.app.utrade.shared.api.model.edda

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent JSON keys still decode; banks maps to the "eddaBank"
 * key.
 */
@Serializable
open class EddaInfoEnquiryStruct (
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    val clientInfo: EddaClientInfo? = null,
    @SerialName("eddaBank")
    val banks: List<EddaBank>? = null,
    val bankAcc: List<EddaClientBankAccount>? = null
) : GatewayResponseData()
