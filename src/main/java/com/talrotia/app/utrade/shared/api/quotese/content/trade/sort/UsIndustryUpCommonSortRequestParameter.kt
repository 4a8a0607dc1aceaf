/*
 * Preconfigures the industry sort request with an empty sort, the fixed filter "153>0", and from
 * defaulting to 0.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

class UsIndustryUpCommonSortRequestParameter(from: Int = 0, size: Int) :
    UsIndustryCommonSortRequestParameter(
        sort = "",
        from = from,
        size = size,
        filters = listOf("153>0"),
    )
