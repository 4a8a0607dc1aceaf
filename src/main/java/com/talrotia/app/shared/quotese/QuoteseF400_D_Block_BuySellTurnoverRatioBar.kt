/*
 * D_Block_BuySellTurnoverRatioBar reads key "400" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF400_D_Block_BuySellTurnoverRatioBar : QuoteseDataField {
    companion object {
        const val id: String = "400"
    }

    val D_Block_BuySellTurnoverRatioBar: String?
        get() = fieldMap[id]
}
