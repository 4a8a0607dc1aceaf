/*
 * Binds the common-list call to the QuoteseSR5_Broker resource, with the parsed data typed as a
 * List<BrokerInfoData>.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.model.BrokerInfoData
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR5_Broker
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

object CommonListBrokerInfo : CommonListSingleResourceRequest<CommonListBrokerInfo.Request,
        List<BrokerInfoData>, QuoteseSR5_Broker>(
    quoteseStringResource = QuoteseSR5_Broker
) {
    /**
     * Sends only this resource's id as its code, so a reply for any other resource is not
     * requested here.
     */
    object Request : MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id)
    )
}
