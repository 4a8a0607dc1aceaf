/*
 * Reads the nullable S_EntitlementRatio from fieldMap under id "22" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF22_S_EntitlementRatio : QuoteseDataField {
    companion object {
        const val id: String = "22"
    }

    val S_EntitlementRatio: String?
        get() = fieldMap[id]
}
