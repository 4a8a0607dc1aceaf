/*
 * Builds an industry sort on field 153 in category 7, where the flag picks the side: true sends
 * "D", filter "153>=0" and custom fields 153 and 901, while false sends "A", "153<0", 153 and 902.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

class IndustryCommonSortRequestParameter(isLeadingIndustry: Boolean, size: Int) :
    CommonSortRequestParameter(
        reqID = 6,
        category = "7",
        sortFieldID = "153",
        sort = if (isLeadingIndustry) "D" else "A",
        from = 0,
        size = size,
        orders = listOf(),
        filters = listOf(if (isLeadingIndustry) "153>=0" else "153<0"),
        customCodes = listOf(),
        customFields = if (isLeadingIndustry) listOf(
            "153",
            "901"
        ) else listOf(
            "153",
            "902"
        )
    )
