/*
 * Reply model for an IPO enquiry, carrying the inherited error and return fields plus current
 * offerings.
 */
package com.talrotia.app.utrade.shared.api.gateway.eipo

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a reply missing any key still decodes; the offering list comes
 * from JSON key currentIPO.
 */
@Serializable
data class IpoEnquiryResponseData(
    override val errorCode: String? = null,

    override val errorMessage: String? = null,

    override val returnCode: String? = null,

    override val returnMessage: String? = null,

    @SerialName("currentIPO")
    val dataList: List<IpoEnquiryData>? = null,

    ) : GatewayResponseData()
