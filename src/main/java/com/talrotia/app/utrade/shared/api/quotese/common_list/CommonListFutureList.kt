/*
 * Binds the common-list call to QuoteseSR37_FutureCodeList. Unlike most sibling lists, its data is
 * typed as a Map<String, FutureData> rather than a List.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.model.FutureData
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR37_FutureCodeList
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

object CommonListFutureList : CommonListSingleResourceRequest<CommonListFutureList.Request,
        Map<String, FutureData>, QuoteseSR37_FutureCodeList>(
    quoteseStringResource = QuoteseSR37_FutureCodeList
) {
    /**
     * The single code sent is this resource's id, so the reply covers just this map.
     */
    object Request : MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id)
    )
}
