/*
 * Binds the common-list call to QuoteseSR8_SecurityRelated and is internal to this module. Its
 * data is typed as a single SecurityObject rather than a list.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.model.SecurityObject
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR8_SecurityRelated
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

internal object CommonListSecurityList :
    CommonListSingleResourceRequest<CommonListSecurityList.Request, SecurityObject,
            QuoteseSR8_SecurityRelated>(
        quoteseStringResource = QuoteseSR8_SecurityRelated
    ) {
    /**
     * The sole code is this resource's id, so a call requests only this security object.
     */
    object Request : MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id)
    )
}
