/*
 * S_StockConnectHKSZ reads key "437" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF437_S_StockConnectHKSZ : QuoteseDataField {
    companion object {
        const val id: String = "437"
    }

    val S_StockConnectHKSZ: String?
        get() = fieldMap[id]
}
