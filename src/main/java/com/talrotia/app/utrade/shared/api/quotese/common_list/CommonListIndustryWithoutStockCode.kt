/*
 * Binds the common-list call to QuoteseSR77_IndustryWithoutStockCode, typing its parsed data as a
 * List<IndustryData>.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.model.IndustryData
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR77_IndustryWithoutStockCode
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

object CommonListIndustryWithoutStockCode :
    CommonListSingleResourceRequest<CommonListIndustryWithoutStockCode.Request,
            List<IndustryData>, QuoteseSR77_IndustryWithoutStockCode>(
        quoteseStringResource = QuoteseSR77_IndustryWithoutStockCode
    ) {
    /**
     * Sends a single code, this resource's id, so one request returns only this industry list and
     * no other common-list resource.
     */
    object Request : MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id)
    )
}
