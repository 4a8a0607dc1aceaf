/*
 * Holds one CSV row as a field map and carries both interfaces that toTurnoverHistoryData
 * requires, so a row can be converted directly.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF313_S_HistoryMarketTurnoverAnalysis

data class QuoteTurnoverHistoryEntry(

    override val fieldMap: Map<String, String>

) : QuoteseF1_S_Code,
    QuoteseF313_S_HistoryMarketTurnoverAnalysis
