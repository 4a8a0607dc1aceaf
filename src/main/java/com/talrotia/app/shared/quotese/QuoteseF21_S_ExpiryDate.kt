/*
 * Reads S_ExpiryDate from fieldMap under id "21" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF21_S_ExpiryDate : QuoteseDataField {
    companion object {
        const val id: String = "21"
    }

    val S_ExpiryDate: String?
        get() = fieldMap[id]
}
