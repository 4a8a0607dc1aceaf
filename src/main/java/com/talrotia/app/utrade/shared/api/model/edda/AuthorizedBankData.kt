/*
 * Deserializes an authorized bank record whose fields are all optional, and builds a display label
 * from the bank name chosen for the locale.
 */
package com.talrotia.app.utrade.shared.api.model.edda

import com.talrotia.app.shared.AppLocale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthorizedBankData(
    @SerialName("bankBig5Name") val tcBankName: String? = null,
    @SerialName("bankGbName") val scBankName: String? = null,
    @SerialName("bankName") val enBankName: String? = null,
    @SerialName("ccy") val currency: String? = null,
    val maxTransferLimit: String? = null,
    val payeeBankAcc: String? = null,
    val payeeBankCode: String? = null,
    val payeeBankId: String? = null,
    val payeeName: String? = null,
) {
    fun getDisplayName(locale: AppLocale): String {
        // TC and SC each pick their own name field, and any other locale falls back to the English
        // name.
        val bankName = when (locale) {
            AppLocale.TC -> tcBankName
            AppLocale.SC -> scBankName
            else -> enBankName
        }

        // The bank id is appended in parentheses only when it is non-null and non-empty, so name A
        // with id 12 gives "A (12)".
        return "$bankName${payeeBankId?.takeIf { it.isNotEmpty() }?.let { " ($it)" }.orEmpty()}"
    }
}
