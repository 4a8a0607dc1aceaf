/*
 * Binds the common-list call to QuoteseSR29_GlobalIssuerName, typing the parsed data as a
 * List<GlobalIssuerData>.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.model.GlobalIssuerData
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR29_GlobalIssuerName
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

object CommonListGlobalIssuer :
    CommonListSingleResourceRequest<CommonListGlobalIssuer.Request,
            List<GlobalIssuerData>, QuoteseSR29_GlobalIssuerName>(quoteseStringResource = QuoteseSR29_GlobalIssuerName) {
    /**
     * The code list is passed positionally here but still holds only this resource's id, giving a
     * one-resource request.
     */
    object Request : MultiCodeQuoteseRequestParameter(listOf(quoteseStringResource.id))
}
