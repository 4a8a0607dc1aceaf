/*
 * Holds one market turnover table row as a string-keyed field map, supplied as the fieldMap its
 * field interfaces require.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF37_QOD_Turnover
import com.talrotia.app.shared.quotese.QuoteseF93_D_UnderlyingCBBCTurnover
import com.talrotia.app.shared.quotese.QuoteseF94_D_UnderlyingWARTurnover

/**
 * As a data class, two entries are equal when their field maps are equal.
 */
data class QuoteMarketTurnoverEntry(
    override val fieldMap: Map<String, String>
) : QuoteseF1_S_Code,
    QuoteseF37_QOD_Turnover,
    QuoteseF93_D_UnderlyingCBBCTurnover,
    QuoteseF94_D_UnderlyingWARTurnover
