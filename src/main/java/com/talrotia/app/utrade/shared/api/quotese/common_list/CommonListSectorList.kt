/*
 * Binds the common-list call to QuoteseSR81_SectorList, with data typed as a List<SectorData>. The
 * object is internal, so it is usable only within this module.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.model.SectorData
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR81_SectorList
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

internal object CommonListSectorList :
    CommonListSingleResourceRequest<CommonListSectorList.Request,
            List<SectorData>, QuoteseSR81_SectorList>(
        quoteseStringResource = QuoteseSR81_SectorList
    ) {
    /**
     * Sends only this resource's id as its code, fetching one list per call.
     */
    object Request : MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id)
    )
}
