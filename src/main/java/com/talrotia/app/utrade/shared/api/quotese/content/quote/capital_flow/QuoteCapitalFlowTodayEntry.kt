/*
 * Holds the field map of one parsed CSV row. The four mixed-in field interfaces all read from this
 * one map.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF284_D_VWAP_AMS
import com.talrotia.app.shared.quotese.QuoteseF37_QOD_Turnover
import com.talrotia.app.shared.quotese.QuoteseF540_D_TurnoverSummary

/**
 * As a data class, equality and hashing compare the whole map.
 */
data class QuoteCapitalFlowTodayEntry(
    override val fieldMap: Map<String, String>,
) :
    QuoteseF1_S_Code,
    QuoteseF37_QOD_Turnover,
    QuoteseF284_D_VWAP_AMS,
    QuoteseF540_D_TurnoverSummary
