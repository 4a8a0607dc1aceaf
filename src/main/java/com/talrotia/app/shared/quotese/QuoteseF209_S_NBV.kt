/*
 * Reads S_NBV from fieldMap under id "209" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF209_S_NBV : QuoteseDataField {
    companion object {
        const val id: String = "209"
    }

    val S_NBV: String?
        get() = fieldMap[id]
}
