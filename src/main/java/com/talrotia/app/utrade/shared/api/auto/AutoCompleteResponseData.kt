/*
 * Serializable HTTP API response that wraps a list of autocomplete entries.
 */
package com.talrotia.app.utrade.shared.api.auto

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

@Serializable
data class AutoCompleteResponseData(
    val entries: List<AutoCompleteDataEntry>
): HttpApiResponseData()
