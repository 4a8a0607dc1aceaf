/*
 * Binds the common-list call to QuoteseSR40_DtdcMapping and types its data as a
 * List<DtdcMappingData>, the element type that CommonListDcmMapping also uses.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.model.DtdcMappingData
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR40_DtdcMapping
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

object CommonListDtdcMapping :
    CommonListSingleResourceRequest<CommonListDtdcMapping.Request,
            List<DtdcMappingData>, QuoteseSR40_DtdcMapping>(
        quoteseStringResource = QuoteseSR40_DtdcMapping
    ) {
    /**
     * Requests a single code, this resource's id, so the QuoteseSR104 mapping is fetched
     * separately.
     */
    object Request : MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id)
    )
}
