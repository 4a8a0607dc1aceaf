package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

/**
 * Matches the Sh variant except for the filter: a row passes when field 437, not 319, is C or E.
 */
class HkMarketConnectSzSortRequestParameter(override val size: Int) : CommonSortRequestParameter(
    wlType = 6,
    wlCode = "1",
    sortFieldID = "37",
    sortOrder = "D",
    from = 0,
    size = size,
    filters = listOf(),
    fieldFilters = listOf("(437=C|437=E)"),
    mustFieldFilter_1_X = listOf(),
    customFields = listOf()
)
