/*
 * Reads the nullable S_1MthsPerChange from fieldMap under id "237" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF237_S_1MthsPerChange : QuoteseDataField {
    companion object {
        const val id: String = "237"
    }

    val S_1MthsPerChange: String?
        get() = fieldMap[id]
}
