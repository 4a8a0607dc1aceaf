/*
 * Holds a login reply whose valid flag and token are both optional and default to null.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

@Serializable
data class BmpLoginResponseData(
    val valid: String? = null,
    val token: String? = null
) : HttpApiResponseData()
