/*
 * Reads S_Market from fieldMap under id "13" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF13_S_Market : QuoteseDataField {
    companion object {
        const val id: String = "13"
    }

    val S_Market: String?
        get() = fieldMap[id]
}
