/*
 * Binds the common-list call to the QuoteseSR60_ASecurityList resource, whose parsed data is typed
 * as a List<String>.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.string_resource.QuoteseSR60_ASecurityList
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

object CommonListAShare : CommonListSingleResourceRequest<CommonListAShare.Request,
        List<String>, QuoteseSR60_ASecurityList>(
    quoteseStringResource = QuoteseSR60_ASecurityList
) {
    /**
     * The only code sent is this resource's id, so one call asks for this single list.
     */
    object Request : MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id)
    )
}
