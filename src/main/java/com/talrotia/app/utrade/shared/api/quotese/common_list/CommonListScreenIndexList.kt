/*
 * Binds the common-list call to QuoteseSR43_ScreenIndexList, typing its parsed data as a
 * List<IndexScreenData>.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.model.IndexScreenData
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR43_ScreenIndexList
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

object CommonListScreenIndexList :
    CommonListSingleResourceRequest<CommonListScreenIndexList.Request,
            List<IndexScreenData>, QuoteseSR43_ScreenIndexList>(
        quoteseStringResource = QuoteseSR43_ScreenIndexList
    ) {
    /**
     * The request lists one code, the resource id, so the reply is expected to hold only this
     * screen index list.
     */
    object Request : MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id)
    )
}
