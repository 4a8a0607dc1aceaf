/*
 * s_HistoryMarketTurnoverAnalysis reads key "313" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF313_S_HistoryMarketTurnoverAnalysis : QuoteseDataField {
    companion object {
        const val id: String = "313"
    }

    val s_HistoryMarketTurnoverAnalysis: String?
        get() = fieldMap[id]
}
