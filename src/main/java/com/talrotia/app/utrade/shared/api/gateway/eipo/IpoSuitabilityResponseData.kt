/*
 * Models a gateway reply to an IPO suitability check: inherited error and return fields plus a
 * suitability result and remark, each nullable and null when absent.
 */
package com.talrotia.app.utrade.shared.api.gateway.eipo

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

@Serializable
data class IpoSuitabilityResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    val ipoSuitabilityRemark: String? = null,
    val ipoSuitabilityResult: String? = null,
) : GatewayResponseData()
