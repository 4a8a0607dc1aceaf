package com.talrotia.app.utrade.shared.api.lab_ci

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

/**
 * The token that authorises the quotes request (its x-auth-token header).
 */
@Serializable
data class LabCiAuthTokenLoginResponseData(
    val token: String,
) : HttpApiResponseData()
