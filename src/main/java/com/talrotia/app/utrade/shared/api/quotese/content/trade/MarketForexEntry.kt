/*
 * Serializable wrapper around one forex table row that MarketForexBase builds through
 * parseCsvTable.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal
import com.talrotia.app.shared.quotese.QuoteseF36_QOD_PercentChange
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change
import com.talrotia.app.shared.quotese.QuoteseF41_QOD_High
import com.talrotia.app.shared.quotese.QuoteseF42_QOD_Low
import com.talrotia.app.shared.quotese.QuoteseF52_D_Ask
import com.talrotia.app.shared.quotese.QuoteseF53_D_Bid
import kotlinx.serialization.Serializable

/**
 * Mixes in eight Quotese field interfaces, which all share the same fieldMap. The class holds no
 * state beyond that map, so equality and serialization depend only on it.
 */
@Serializable
data class MarketForexEntry(override val fieldMap: Map<String, String>) :
    QuoteseF1_S_Code,
    QuoteseF34_QOD_Nominal,
    QuoteseF36_QOD_PercentChange,
    QuoteseF40_QOD_Change,
    QuoteseF41_QOD_High,
    QuoteseF42_QOD_Low,
    QuoteseF52_D_Ask,
    QuoteseF53_D_Bid
