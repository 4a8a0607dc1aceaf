/*
 * Holds the decoded IPO application reply: the four gateway status fields plus the application
 * list, read from the JSON key appList; a missing key leaves its field null.
 */
package com.talrotia.app.utrade.shared.api.gateway.eipo

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IpoApplicationResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    @SerialName("appList")
    val items: List<IpoApplicationItem>? = null
) : GatewayResponseData()
