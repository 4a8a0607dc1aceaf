/*
 * Holds one MarketIndex table row, built by parseCsvTable from a map of field key to raw value.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal
import com.talrotia.app.shared.quotese.QuoteseF36_QOD_PercentChange
import com.talrotia.app.shared.quotese.QuoteseF37_QOD_Turnover
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change
import com.talrotia.app.shared.quotese.QuoteseF41_QOD_High
import com.talrotia.app.shared.quotese.QuoteseF42_QOD_Low
import com.talrotia.app.shared.quotese.QuoteseF49_D_Close
import com.talrotia.app.shared.quotese.QuoteseF92_X_UpdownBar

/**
 * Implements nine field interfaces, a different set from MarketHkStockSimpleEntry that adds
 * QuoteseF37_QOD_Turnover and QuoteseF92_X_UpdownBar, and fieldMap backs them all.
 */
class MarketIndexEntry(
    override val fieldMap: Map<String, String>
) : QuoteseF1_S_Code,
    QuoteseF34_QOD_Nominal,
    QuoteseF36_QOD_PercentChange,
    QuoteseF40_QOD_Change,
    QuoteseF49_D_Close,
    QuoteseF37_QOD_Turnover,
    QuoteseF92_X_UpdownBar,
    QuoteseF41_QOD_High,
    QuoteseF42_QOD_Low
