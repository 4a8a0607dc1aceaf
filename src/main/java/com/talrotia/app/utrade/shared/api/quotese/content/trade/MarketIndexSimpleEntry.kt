/*
 * Wraps one parsed row of the simple market index response, exposing code, nominal, percent
 * change, change, high and low from a single string field map.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal
import com.talrotia.app.shared.quotese.QuoteseF36_QOD_PercentChange
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change
import com.talrotia.app.shared.quotese.QuoteseF41_QOD_High
import com.talrotia.app.shared.quotese.QuoteseF42_QOD_Low

/**
 * Adds no members beyond the fieldMap that the mixed-in field interfaces declare.
 */
class MarketIndexSimpleEntry(override val fieldMap: Map<String, String>) : QuoteseF1_S_Code,
    QuoteseF34_QOD_Nominal, QuoteseF36_QOD_PercentChange, QuoteseF40_QOD_Change,
    QuoteseF41_QOD_High, QuoteseF42_QOD_Low
