/*
 * Request id 21 that uses the given code as its category and fetches up to 2000 rows from offset 0
 * in a single page. It uses generateUsFilters() with no extra conditions.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.shared.api.quotese.generateUsFilters

/**
 * sortFieldID is the first locale-specific id from sorting, and first() throws if that list is
 * empty.
 */
data class UsIndustryOverviewSortRequestParameter(
    val appLocale: AppLocale,
    val code: String,
    val sorting: QuoteseDataSorting,
): CommonSortRequestParameter(
    reqID = 21,
    category = code,
    sortFieldID = sorting.getSortFieldIds(appLocale).first(),
    sort = sorting.sortOrder,
    from = 0,
    size = 2000,
    orders = listOf(),
    filters = generateUsFilters(),
    customCodes = listOf(),
    customFields = listOf(),
)
