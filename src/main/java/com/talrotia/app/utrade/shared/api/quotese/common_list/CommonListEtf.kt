/*
 * Binds the common-list call to QuoteseSR94_Etf, with data typed as a List<EtfTagCategory>, the
 * same element type CommonListLip uses.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.model.EtfTagCategory
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR94_Etf
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

object CommonListEtf :
    CommonListSingleResourceRequest<CommonListEtf.Request, List<EtfTagCategory>,
            QuoteseSR94_Etf>(
        quoteseStringResource = QuoteseSR94_Etf
    ) {
    /**
     * Its sole code is the resource id, so only this resource is asked for.
     */
    object Request : MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id)
    )
}
