/*
 * Binds the common-list call to QuoteseSR95_Lip, with data typed as a List<EtfTagCategory>,
 * matching CommonListEtf's element type.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.model.EtfTagCategory
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR95_Lip
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

object CommonListLip :
    CommonListSingleResourceRequest<CommonListLip.Request, List<EtfTagCategory>,
            QuoteseSR95_Lip>(
        quoteseStringResource = QuoteseSR95_Lip
    ) {
    /**
     * Its only code is this resource's id, so Lip data is requested on its own.
     */
    object Request : MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id)
    )
}
