/*
 * Reads the nullable S_6MthsPerChange from fieldMap under id "238" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF238_S_6MthsPerChange : QuoteseDataField {
    companion object {
        const val id: String = "238"
    }

    val S_6MthsPerChange: String?
        get() = fieldMap[id]
}
