package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.shared.api.quotese.generateUsFilters

data class UsIndustryOverviewSortRequestParameter(
    val appLocale: AppLocale,
    val code: String,
    val sorting: QuoteseDataSorting,
): CommonSortRequestParameter(
    type = 21,
    category = code,
    order = sorting.getSortFieldIds(appLocale).first(),
    sort = sorting.getSortOrder(),
    from = 0,
    size = 2000,
    filters = listOf(),
    conditions = generateUsFilters(),
    rankType = listOf(),
    fields = listOf(),
)
