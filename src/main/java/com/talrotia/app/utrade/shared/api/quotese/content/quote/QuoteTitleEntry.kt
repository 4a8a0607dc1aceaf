/*
 * Wraps one quote-title row as a string field map and exposes it through the field interfaces
 * listed below, all backed by the one overridden fieldMap.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF2_S_NameTChi
import com.talrotia.app.shared.quotese.QuoteseF315_D_PrefixGBName
import com.talrotia.app.shared.quotese.QuoteseF319_S_StockConnect
import com.talrotia.app.shared.quotese.QuoteseF320_S_StockIndustry
import com.talrotia.app.shared.quotese.QuoteseF3_S_NameSChi
import com.talrotia.app.shared.quotese.QuoteseF437_S_StockConnectHKSZ
import com.talrotia.app.shared.quotese.QuoteseF438_S_StockConnectPro
import com.talrotia.app.shared.quotese.QuoteseF4_S_NameEng

/**
 * As a data class, two entries are equal exactly when their field maps are equal; nothing is
 * checked when it is built.
 */
data class QuoteTitleEntry(
    override val fieldMap: Map<String, String>,
) : QuoteseF1_S_Code,
    QuoteseF2_S_NameTChi,
    QuoteseF3_S_NameSChi,
    QuoteseF4_S_NameEng,
    QuoteseF315_D_PrefixGBName,
    QuoteseF319_S_StockConnect,
    QuoteseF320_S_StockIndustry,
    QuoteseF437_S_StockConnectHKSZ,
    QuoteseF438_S_StockConnectPro
