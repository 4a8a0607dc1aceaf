/*
 * Holds one bank's details, all optional, deserialized from keys big5Name, gbName and name for the
 * localized names, and builds a display label.
 */
package com.talrotia.app.utrade.shared.api.model.edda

import com.talrotia.app.shared.AppLocale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EddaBank(
    val bankCode: String? = null,
    val bankId: String? = null,
    val eddaProviderCode: String? = null,
    val maxTransferLimit: String? = null,
    @SerialName("big5Name") val tcName: String? = null,
    @SerialName("gbName") val scName: String? = null,
    @SerialName("name") val enName: String? = null,
) {
    /**
     * With enName "Bank A" and bankId "012" the label is "Bank A (012)"; an empty or null bankId
     * gives "Bank A".
     */
    fun getDisplayName(locale: AppLocale): String {
        // Any locale other than TC and SC uses the English name.
        val name = when (locale) {
            AppLocale.TC -> tcName
            AppLocale.SC -> scName
            else -> enName
        }
        // Bank id is appended in brackets only when present
        return "$name${bankId?.takeIf { it.isNotEmpty() }?.let { " ($it)" } ?: ""}"
    }

}
