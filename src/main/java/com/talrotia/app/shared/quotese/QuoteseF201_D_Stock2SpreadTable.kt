/*
 * Reads the nullable D_Stock2SpreadTable from fieldMap under id "201" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF201_D_Stock2SpreadTable : QuoteseDataField {
    companion object {
        const val id: String = "201"
    }

    val D_Stock2SpreadTable: String?
        get() = fieldMap[id]
}
