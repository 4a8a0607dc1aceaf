/*
 * D_BuySellTurnoverRatioBar reads key "88" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF88_D_BuySellTurnoverRatioBar : QuoteseDataField {
    companion object {
        const val id: String = "88"
    }

    val D_BuySellTurnoverRatioBar: String?
        get() = fieldMap[id]
}
