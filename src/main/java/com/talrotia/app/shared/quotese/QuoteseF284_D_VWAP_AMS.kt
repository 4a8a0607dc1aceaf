/*
 * Reads D_VWAP_AMS from fieldMap under id "284" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF284_D_VWAP_AMS : QuoteseDataField {
    companion object {
        const val id: String = "284"
    }

    val D_VWAP_AMS: String?
        get() = fieldMap[id]
}
