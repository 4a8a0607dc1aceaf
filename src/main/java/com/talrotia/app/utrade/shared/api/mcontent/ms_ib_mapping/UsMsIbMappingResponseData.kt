/*
 * Serializable response body holding one map of string keys to string values, decoded as HTTP API
 * response data.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ms_ib_mapping

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

@Serializable
data class UsMsIbMappingResponseData(
    val mapping: Map<String, String>
) : HttpApiResponseData()
