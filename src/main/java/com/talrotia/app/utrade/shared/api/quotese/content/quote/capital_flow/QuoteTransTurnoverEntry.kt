/*
 * Holds one trans turnover row as a string-keyed field map, supplied as the fieldMap required by
 * its code, turnover and BuySellTurnoverRatioBar field interfaces.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF37_QOD_Turnover
import com.talrotia.app.shared.quotese.QuoteseF88_D_BuySellTurnoverRatioBar

data class QuoteTransTurnoverEntry(
    override val fieldMap: Map<String, String>
) : QuoteseF1_S_Code,
    QuoteseF37_QOD_Turnover,
    QuoteseF88_D_BuySellTurnoverRatioBar
