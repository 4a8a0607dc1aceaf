package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.generateUsFilters

object UsHotStockRequestParameter: CommonSortRequestParameter(
    type = 23,
    category = "SEC.9",
    order = "37",
    sort = "",
    from = 0,
    size = 5,
    filters = listOf(),
    conditions = generateUsFilters(),
    rankType = listOf(),
    fields = listOf(),
)
