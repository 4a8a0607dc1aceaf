/*
 * Copies each field of a UsStockRankingSortType onto the common sort request and leaves orders,
 * custom codes and custom fields empty; as a data class, equality depends on type alone.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

data class UsStockRankingSortRequestParameter(val type: UsStockRankingSortType) :
    CommonSortRequestParameter(
        reqID = type.reqID,
        category = type.category,
        sortFieldID = type.sortFieldID,
        sort = type.sort,
        from = type.from,
        size = type.size,
        orders = emptyList(),
        filters = type.filters,
        customCodes = emptyList(),
        customFields = emptyList(),
    )
