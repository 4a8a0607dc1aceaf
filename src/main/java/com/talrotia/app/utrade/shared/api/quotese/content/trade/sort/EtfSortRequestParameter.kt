package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting

/**
 * Request parameter for Etf Sort API
 *
 * @property sorting QuoteseDataSorting use to generate Sort Field ID and Sort Order
 */
data class EtfSortRequestParameter(
    // REQUIRED
    val appLocale: AppLocale,
    val sorting: QuoteseDataSorting = QuoteseDataSorting.ByTurnover.Descending,

    // PAGING
    override val from: Int,
    override val size: Int,

    // Custom
    override val customFields: List<String> = listOf(),
    override val customCodes: List<String> = listOf(),
) : CommonSortRequestParameter(
    reqID = 6,
    category = "4",
    sortFieldID = sorting.getSortFieldIds(appLocale).first(),
    sort = sorting.sortOrder,
    from = from,
    size = size,
    orders = listOf(),
    filters = listOf("(16=TRT)"),
    customFields = customFields,
    customCodes = customCodes,
)
