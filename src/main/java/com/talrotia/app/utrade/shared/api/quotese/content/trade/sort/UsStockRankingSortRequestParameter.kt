package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

data class UsStockRankingSortRequestParameter(val type: UsStockRankingSortType) :
    CommonSortRequestParameter(
        requestID = type.reqID,
        category = type.category,
        sortFieldID = type.sortFieldID,
        sort = type.sort,
        from = type.from,
        size = type.size,
        conditions = emptyList(),
        filters = type.filters,
        projection = emptyList(),
        searchAfter = emptyList(),
    )
