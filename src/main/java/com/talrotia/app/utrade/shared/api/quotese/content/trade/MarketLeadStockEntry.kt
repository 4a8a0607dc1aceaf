/*
 * Wraps one lead stock row as a string field map, exposing code, the three name fields, percent
 * change, change and trade status. Both the Chinese and the US lead stock parsers build it.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF2_S_NameTChi
import com.talrotia.app.shared.quotese.QuoteseF302_D_TradeStatus
import com.talrotia.app.shared.quotese.QuoteseF36_QOD_PercentChange
import com.talrotia.app.shared.quotese.QuoteseF3_S_NameSChi
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change
import com.talrotia.app.shared.quotese.QuoteseF4_S_NameEng

class MarketLeadStockEntry(override val fieldMap: Map<String, String>) :
    QuoteseF1_S_Code,
    QuoteseF2_S_NameTChi,
    QuoteseF3_S_NameSChi,
    QuoteseF4_S_NameEng,
    QuoteseF36_QOD_PercentChange,
    QuoteseF40_QOD_Change,
    QuoteseF302_D_TradeStatus
