/*
 * Deserializes an HTTP response that holds optional IndexJsonData blocks, one per language.
 */
package com.talrotia.app.utrade.shared.api.app_data

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

@Serializable
data class IndexJsonResponseData(
    val tc: IndexJsonData? = null,
    val sc: IndexJsonData? = null,
    val eng: IndexJsonData? = null
): HttpApiResponseData() {
    /**
     * Covers every AppLocale with no else branch, and returns null when the response had no block
     * for that language.
     */
    fun getJsonData(locale: AppLocale) = when (locale) {
        AppLocale.TC -> tc
        AppLocale.SC -> sc
        AppLocale.EN -> eng
    }
}
