/*
 * S_RSI9 reads key "417" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF417_S_RSI9 : QuoteseDataField {
    companion object {
        const val id: String = "417"
    }

    val S_RSI9: String?
        get() = fieldMap[id]
}
