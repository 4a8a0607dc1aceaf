/*
 * S_StockConnectPro reads key "438" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF438_S_StockConnectPro : QuoteseDataField {
    companion object {
        const val id: String = "438"
    }

    val S_StockConnectPro: String?
        get() = fieldMap[id]
}
