/*
 * Reads field id "118" from fieldMap as s_DownLimit, or null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF118_S_DownLimit : QuoteseDataField {
    companion object {
        const val id: String = "118"
    }

    val s_DownLimit: String?
        get() = fieldMap[id]
}
