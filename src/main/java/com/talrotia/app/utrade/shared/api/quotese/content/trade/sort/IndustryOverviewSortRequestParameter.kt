/*
 * Builds a sort request whose category is the caller's code, asking for up to 2000 rows from
 * offset 0; only the first sort field id for the locale is sent, and an empty list makes first()
 * throw.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting

data class IndustryOverviewSortRequestParameter(
    val appLocale: AppLocale,
    val code: String,
    val sorting: QuoteseDataSorting
) : CommonSortRequestParameter(
    reqID = 2,
    category = code,
    sortFieldID = sorting.getSortFieldIds(appLocale).first(),
    sort = sorting.sortOrder,
    from = 0,
    size = 2000,
    orders = listOf(),
    filters = listOf(),
    customCodes = listOf(),
    customFields = listOf()
)
