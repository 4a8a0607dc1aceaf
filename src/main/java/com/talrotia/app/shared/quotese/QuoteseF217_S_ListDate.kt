/*
 * Reads s_ListDate from fieldMap under id "217" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF217_S_ListDate : QuoteseDataField {
    companion object {
        const val id: String = "217"
    }

    val s_ListDate: String?
        get() = fieldMap[id]
}
