/*
 * Builds a descending sort on field 37 in category 1 from offset 0, limited by the 319 filter
 * expression, with the row count chosen by the caller.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

class HkMarketConnectShSortRequestParameter(override val size: Int) : CommonSortRequestParameter(
    reqID = 6,
    category = "1",
    sortFieldID = "37",
    sort = "D",
    from = 0,
    size = size,
    orders = listOf(),
    filters = listOf("(319=C|319=E)"),
    customCodes = listOf(),
    customFields = listOf()
)
