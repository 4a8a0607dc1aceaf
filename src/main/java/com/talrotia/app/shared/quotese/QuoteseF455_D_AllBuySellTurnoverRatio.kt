/*
 * d_AllBuySellTurnoverRatio reads key "455" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF455_D_AllBuySellTurnoverRatio : QuoteseDataField {
    companion object {
        const val id: String = "455"
    }

    val d_AllBuySellTurnoverRatio: String?
        get() = fieldMap[id]
}
