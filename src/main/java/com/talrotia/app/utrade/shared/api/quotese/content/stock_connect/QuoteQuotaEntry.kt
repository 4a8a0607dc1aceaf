/*
 * Wraps one quota row as a column-keyed map; its single Map constructor lets QuoteQuota pass
 * ::QuoteQuotaEntry to parseCsvTable.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.stock_connect

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF37_QOD_Turnover

data class QuoteQuotaEntry(override val fieldMap: Map<String, String>) :
    QuoteseF1_S_Code,
    QuoteseF37_QOD_Turnover
