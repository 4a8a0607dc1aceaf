/*
 * Reads the nullable S_12MthsPerChange from fieldMap under id "239" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF239_S_12MthsPerChange : QuoteseDataField {
    companion object {
        const val id: String = "239"
    }

    val S_12MthsPerChange: String?
        get() = fieldMap[id]
}
