package com.talrotia.app.utrade.shared.api.extras

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

/**
 * Trade account login info, for UAT environments only.
 */
@Serializable
data class UatTradeAccountInfo(
    val tag: String? = null,
    val username: String? = null,
    val password: String? = null,
) : HttpApiResponseData()
