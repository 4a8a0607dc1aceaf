/*
 * Reads s_Code from fieldMap under id "1" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF1_S_Code : QuoteseDataField {
    companion object {
        const val id: String = "1"
    }

    val s_Code: String?
        get() = fieldMap[id]
}
