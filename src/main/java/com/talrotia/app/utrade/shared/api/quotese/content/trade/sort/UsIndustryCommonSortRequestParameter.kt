package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.generateUsFilters

abstract class UsIndustryCommonSortRequestParameter(
    sort: String,
    from: Int,
    size: Int,
    filters: List<String>,
): CommonSortRequestParameter(
    type = 6,
    category = "18",
    order = "153",
    sort = sort,
    from = from,
    size = size,
    filters = listOf(),
    conditions = generateUsFilters(filters),
    rankType = listOf(),
    fields = listOf("1", "153", "901", "902"),
)
