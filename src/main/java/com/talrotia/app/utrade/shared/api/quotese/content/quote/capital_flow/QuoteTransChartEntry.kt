/*
 * Holds one trans chart row as the field map required by its code and nominal field interfaces.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal

data class QuoteTransChartEntry(
    override val fieldMap: Map<String, String>
) : QuoteseF1_S_Code,
    QuoteseF34_QOD_Nominal
