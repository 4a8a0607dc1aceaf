package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

/**
 * Matches the Sz variant except for the filter: a row passes when field 319 is C or E.
 */
class HkMarketConnectShSortRequestParameter(override val size: Int) : CommonSortRequestParameter(
    wlType = 6,
    wlCode = "1",
    sortFieldID = "37",
    sortOrder = "D",
    from = 0,
    size = size,
    filters = listOf(),
    fieldFilters = listOf("(319=C|319=E)"),
    mustFieldFilter_1_X = listOf(),
    customFields = listOf()
)
