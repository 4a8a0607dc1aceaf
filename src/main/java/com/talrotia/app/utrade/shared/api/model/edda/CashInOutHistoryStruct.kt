/*
 * Models a gateway response holding cash in/out history, with the inherited status and error
 * fields plus a record list read from the JSON key "cash".
 */
package com.talrotia.app.utrade.shared.api.model.edda

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes, and an absent "cash"
 * key leaves records null rather than empty.
 */
@Serializable
open class CashInOutHistoryStruct(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,

    @SerialName("cash")
    val records: List<CashInOutRecord>? = null
) : GatewayResponseData()
