/*
 * S_StockConnect reads key "319" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF319_S_StockConnect : QuoteseDataField {
    companion object {
        const val id: String = "319"
    }

    val S_StockConnect: String?
        get() = fieldMap[id]
}
