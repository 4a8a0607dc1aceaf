/*
 * Holds one industry sort result row as a map from field id to value, and implements four Quotese
 * field interfaces by supplying fieldMap as the override they require.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.shared.quotese.QuoteseF153_D_AvgPerChange
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF901_D_MaxChangeStock
import com.talrotia.app.shared.quotese.QuoteseF902_D_MinChangeStock

class IndustryCommonSortEntry(override val fieldMap: Map<String, String>
) : QuoteseF1_S_Code, QuoteseF153_D_AvgPerChange, QuoteseF901_D_MaxChangeStock, QuoteseF902_D_MinChangeStock
