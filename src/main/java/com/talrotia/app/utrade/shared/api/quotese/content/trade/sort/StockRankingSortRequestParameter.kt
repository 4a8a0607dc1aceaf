/*
 * Builds a ranking sort request with request id 6 from a locale and a sorting choice. Category
 * defaults to "1", and paging defaults to the first 20 rows; sortFieldID is the first id the
 * sorting gives for the locale, and first() throws if that list is empty.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting

data class StockRankingSortRequestParameter(
    val appLocale: AppLocale,
    val sorting: QuoteseDataSorting,
    override val category: String = "1",
    override val from: Int = 0,
    override val size: Int = 20,
) : CommonSortRequestParameter(
    reqID = 6,
    category = category,
    sortFieldID = sorting.getSortFieldIds(appLocale).first(),
    sort = sorting.sortOrder,
    from = from,
    size = size,
    orders = listOf(),
    filters = when (sorting) {
        /**
         * Sorting by percent change descending keeps only rows whose field 36 is above zero, and
         * ascending keeps only rows below zero; other sortings send no filter.
         */
        QuoteseDataSorting.ByPerChange.Descending -> listOf("36>0")
        QuoteseDataSorting.ByPerChange.Ascending -> listOf("36<0")
        else -> listOf()
    },
    customCodes = listOf(),
    customFields = listOf(),
)
