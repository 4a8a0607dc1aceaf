/*
 * Fixed request id 23 for category "SEC.9", sorted on field "37" with an empty sort order, asking
 * for the first five rows under generateUsFilters() filters.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.generateUsFilters

object UsHotStockRequestParameter: CommonSortRequestParameter(
    reqID = 23,
    category = "SEC.9",
    sortFieldID = "37",
    sort = "",
    from = 0,
    size = 5,
    orders = listOf(),
    filters = generateUsFilters(),
    customCodes = listOf(),
    customFields = listOf(),
)
