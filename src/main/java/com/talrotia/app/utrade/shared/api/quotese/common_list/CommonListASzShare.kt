/*
 * Binds the common-list call to the QuoteseSR70_ASzSecurityList resource, whose parsed data is
 * typed as a List<String>.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.string_resource.QuoteseSR70_ASzSecurityList
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

object CommonListASzShare :
    CommonListSingleResourceRequest<CommonListASzShare.Request, List<String>,
            QuoteseSR70_ASzSecurityList>(
        quoteseStringResource = QuoteseSR70_ASzSecurityList
    ) {
    /**
     * The code list holds just this resource's id, so the request names exactly one resource.
     */
    object Request : MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id)
    )
}
