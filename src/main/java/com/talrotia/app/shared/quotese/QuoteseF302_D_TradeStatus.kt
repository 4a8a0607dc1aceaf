/*
 * d_TradeStatus reads key "302" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF302_D_TradeStatus : QuoteseDataField {
    companion object {
        const val id: String = "302"
    }

    val d_TradeStatus: String?
        get() = fieldMap[id]
}
