/*
 * Builds a descending sort on field 37 in category 1 from offset 0, limited by the 437 filter
 * expression, with the row count chosen by the caller.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

class HkMarketConnectSzSortRequestParameter(override val size: Int) : CommonSortRequestParameter(
    reqID = 6,
    category = "1",
    sortFieldID = "37",
    sort = "D",
    from = 0,
    size = size,
    orders = listOf(),
    filters = listOf("(437=C|437=E)"),
    customCodes = listOf(),
    customFields = listOf()
)
