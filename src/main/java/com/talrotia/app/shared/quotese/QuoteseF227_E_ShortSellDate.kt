/*
 * Reads E_ShortSellDate from fieldMap under id "227" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF227_E_ShortSellDate : QuoteseDataField {
    companion object {
        const val id: String = "227"
    }

    val E_ShortSellDate: String?
        get() = fieldMap[id]
}
