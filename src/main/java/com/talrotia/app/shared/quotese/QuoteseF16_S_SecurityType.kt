/*
 * Reads S_SecurityType from fieldMap under id "16" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF16_S_SecurityType : QuoteseDataField {
    companion object {
        const val id: String = "16"
    }

    val S_SecurityType: String?
        get() = fieldMap[id]
}
