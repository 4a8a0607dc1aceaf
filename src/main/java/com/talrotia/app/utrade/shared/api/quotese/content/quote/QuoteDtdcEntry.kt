/*
 * Holds one parsed quote row as a map from field names to values. The overridden fieldMap is the
 * one map that every implemented quotese field interface is given.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal
import com.talrotia.app.shared.quotese.QuoteseF36_QOD_PercentChange
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change
import com.talrotia.app.shared.quotese.QuoteseF49_D_Close
import com.talrotia.app.shared.quotese.QuoteseF85_D_Currency

/**
 * As a data class, two entries are equal when their field maps hold the same keys and values.
 */
data class QuoteDtdcEntry(
    override val fieldMap: Map<String, String>
) : QuoteseF1_S_Code, QuoteseF34_QOD_Nominal, QuoteseF36_QOD_PercentChange,
    QuoteseF40_QOD_Change, QuoteseF49_D_Close, QuoteseF85_D_Currency
