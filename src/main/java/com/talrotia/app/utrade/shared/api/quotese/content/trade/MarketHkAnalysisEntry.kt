/*
 * Wraps one parsed row of the analysis table as a map from field keys to raw string values.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.shared.quotese.QuoteseF160_D_IndustryPriceUpDown
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF227_E_ShortSellDate
import com.talrotia.app.shared.quotese.QuoteseF411_D_NoOfStockBreak52wHigh
import com.talrotia.app.shared.quotese.QuoteseF412_D_NoOfStockBreak52wLow
import com.talrotia.app.shared.quotese.QuoteseF419_S_ShortSellPercent
import com.talrotia.app.shared.quotese.QuoteseF455_D_AllBuySellTurnoverRatio
import com.talrotia.app.shared.quotese.QuoteseF78_S_ShortSell

/**
 * MarketHkAnalysis builds one instance per table row through this constructor reference. The
 * Quotese interfaces listed here declare the fieldMap that the constructor supplies. The map is
 * kept as passed, not copied, so changes to a mutable map behind it show through.
 */
class MarketHkAnalysisEntry(
    override val fieldMap: Map<String, String>
) : QuoteseF1_S_Code,
    QuoteseF160_D_IndustryPriceUpDown,
    QuoteseF411_D_NoOfStockBreak52wHigh,
    QuoteseF412_D_NoOfStockBreak52wLow,
    QuoteseF78_S_ShortSell,
    QuoteseF419_S_ShortSellPercent,
    QuoteseF227_E_ShortSellDate,
    QuoteseF455_D_AllBuySellTurnoverRatio
