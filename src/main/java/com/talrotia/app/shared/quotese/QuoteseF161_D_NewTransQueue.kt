/*
 * Reads D_NewTransQueue from fieldMap under id "161" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF161_D_NewTransQueue : QuoteseDataField {
    companion object {
        const val id: String = "161"
    }

    val D_NewTransQueue: String?
        get() = fieldMap[id]
}
