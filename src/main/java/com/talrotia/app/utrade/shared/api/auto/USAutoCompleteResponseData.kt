/*
 * Serializable response payload that carries the list of auto-complete entries decoded from an
 * HTTP reply.
 */
package com.talrotia.app.utrade.shared.api.auto

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

@Serializable
data class USAutoCompleteResponseData(
    val entries: List<USAutoCompleteDataEntry>
) : HttpApiResponseData()
