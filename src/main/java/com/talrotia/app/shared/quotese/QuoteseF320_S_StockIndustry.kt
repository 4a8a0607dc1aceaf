/*
 * S_StockIndustry reads key "320" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF320_S_StockIndustry : QuoteseDataField {
    companion object {
        const val id: String = "320"
    }

    val S_StockIndustry: String?
        get() = fieldMap[id]
}
