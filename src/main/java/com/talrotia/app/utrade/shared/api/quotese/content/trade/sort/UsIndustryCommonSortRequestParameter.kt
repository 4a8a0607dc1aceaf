/*
 * Base for US industry sort requests: it fixes request id 6, category "18", sort field "153" and
 * the requested fields 1, 153, 901 and 902, while subclasses choose the order, paging and extra
 * filters.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.generateUsFilters

abstract class UsIndustryCommonSortRequestParameter(
    sort: String,
    from: Int,
    size: Int,
    filters: List<String>,
): CommonSortRequestParameter(
    reqID = 6,
    category = "18",
    sortFieldID = "153",
    sort = sort,
    from = from,
    size = size,
    orders = listOf(),
    filters = generateUsFilters(filters),
    customCodes = listOf(),
    customFields = listOf("1", "153", "901", "902"),
)
