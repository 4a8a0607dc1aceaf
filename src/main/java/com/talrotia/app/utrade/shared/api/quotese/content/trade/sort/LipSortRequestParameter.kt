/*
 * Builds a paged sort request with a fixed request id and category, taking the sort field and
 * order from a QuoteseDataSorting, plus optional custom fields and codes.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting

/**
 * Sorting defaults to turnover descending; only the first locale-specific field id is sent, and
 * first() throws if that list is empty.
 */
data class LipSortRequestParameter(
    val appLocale: AppLocale,
    val sorting: QuoteseDataSorting = QuoteseDataSorting.ByTurnover.Descending,
    override val from: Int,
    override val size: Int,
    override val customFields: List<String> = emptyList(),
    override val customCodes: List<String> = emptyList(),
) : CommonSortRequestParameter(
    6,
    "16",
    sorting.getSortFieldIds(appLocale).first(),
    sorting.sortOrder,
    from,
    size,
    emptyList(),
    emptyList(),
    customCodes,
    customFields
)
