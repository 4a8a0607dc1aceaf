/*
 * Builds a paged sort request with fixed id 6 and category "15", and no filters or custom lists.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting

/**
 * Sorting defaults to turnover descending; only the first field id for the locale is used, and
 * first() throws on an empty list.
 */
data class ReitSortRequestParameter(
    val appLocale: AppLocale,
    val sorting: QuoteseDataSorting = QuoteseDataSorting.ByTurnover.Descending,
    override val from: Int,
    override val size: Int
) : CommonSortRequestParameter(
    6,
    "15",
    sorting.getSortFieldIds(appLocale).first(),
    sorting.sortOrder,
    from,
    size,
    emptyList(),
    emptyList(),
    emptyList(),
    emptyList()
)
