/*
 * Binds the common-list call to QuoteseSR104_DcmMapping and types its parsed data as a
 * List<DtdcMappingData>, the same element type that CommonListDtdcMapping uses.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.model.DtdcMappingData
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR104_DcmMapping
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

object CommonListDcmMapping : CommonListSingleResourceRequest<CommonListDcmMapping.Request,
        List<DtdcMappingData>, QuoteseSR104_DcmMapping>(
    quoteseStringResource = QuoteseSR104_DcmMapping
) {
    /**
     * The only code sent is QuoteseSR104_DcmMapping's id, which keeps this request distinct from
     * the QuoteseSR40 one.
     */
    object Request : MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id)
    )
}
