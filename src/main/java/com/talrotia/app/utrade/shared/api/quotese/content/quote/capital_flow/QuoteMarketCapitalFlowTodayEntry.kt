/*
 * Holds one market capital flow row as a field map. The three mixed-in field interfaces read their
 * values from it.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF37_QOD_Turnover
import com.talrotia.app.shared.quotese.QuoteseF538_D_MktTurnoverSummary

/**
 * Data-class equality compares the whole map.
 */
data class QuoteMarketCapitalFlowTodayEntry(
    override val fieldMap: Map<String, String>,
) : QuoteseF1_S_Code, QuoteseF37_QOD_Turnover, QuoteseF538_D_MktTurnoverSummary
