/*
 * Models one transaction record decoded from JSON by kotlinx.serialization, keeping every value,
 * amount and times included, as an unparsed string.
 */
package com.talrotia.app.utrade.shared.api.model.edda

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a missing key decodes to null instead of failing; SerialName
 * maps keys such as ccy and transtype onto these names.
 */
@Serializable
data class CashInOutRecord(
    @SerialName("amount") val amount: String? = null,
    @SerialName("approve_time") val approveTime: String? = null,
    @SerialName("approve_user") val approveUser: String? = null,
    @SerialName("ccy") val currency: String? = null,
    @SerialName("create_time") val createTime: String? = null,
    @SerialName("create_user") val createUser: String? = null,
    @SerialName("id") val id: String? = null,
    @SerialName("remark") val remark: String? = null,
    @SerialName("status") val status: String? = null,
    @SerialName("transtype") val transType: String? = null
)
