/*
 * S_RSI14 reads key "418" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF418_S_RSI14 : QuoteseDataField {
    companion object {
        const val id: String = "418"
    }

    val S_RSI14: String?
        get() = fieldMap[id]
}
