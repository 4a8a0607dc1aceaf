/*
 * Binds the common-list call to QuoteseSR9_AdrCodeList with List<String> data, and is visible only
 * inside this module.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.string_resource.QuoteseSR9_AdrCodeList
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

internal object CommonListAdrList :
    CommonListSingleResourceRequest<CommonListAdrList.Request, List<String>,
            QuoteseSR9_AdrCodeList>(
        quoteseStringResource = QuoteseSR9_AdrCodeList
    ) {
    /**
     * The request carries one code, the resource id, so only this list is requested.
     */
    object Request : MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id)
    )
}
