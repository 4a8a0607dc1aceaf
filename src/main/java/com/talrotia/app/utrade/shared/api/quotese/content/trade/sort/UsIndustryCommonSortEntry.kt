/*
 * One row of a US industry sort result. It supplies the raw field map that each implemented field
 * interface declares, so a row gains one typed accessor per interface. Those accessors cover
 * fields 1, 104, 153, 901, 902 and 903.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF104_QOD_IndustryTurnover
import com.talrotia.app.shared.quotese.QuoteseF153_D_AvgPerChange
import com.talrotia.app.shared.quotese.QuoteseF901_D_MaxChangeStock
import com.talrotia.app.shared.quotese.QuoteseF902_D_MinChangeStock
import com.talrotia.app.shared.quotese.QuoteseF903_D_MaxTurnoverStock

class UsIndustryCommonSortEntry(
    override val fieldMap: Map<String, String>
):
    QuoteseF1_S_Code,
    QuoteseF104_QOD_IndustryTurnover,
    QuoteseF153_D_AvgPerChange,
    QuoteseF901_D_MaxChangeStock,
    QuoteseF902_D_MinChangeStock,
    QuoteseF903_D_MaxTurnoverStock
