/*
 * Describes the monitoring-list search as one Gateway2Api object: a POST to a URL under the
 * current build variant's gateway2 domain, whose JSON reply is decoded into
 * SearchMonitoringListServletResponseData.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway2.Gateway2Api
import kotlinx.serialization.DeserializationStrategy

object SearchMonitoringListServlet : Gateway2Api<SearchMonitoringListServletRequestParameter, SearchMonitoringListServletResponseData>(HttpApi.HttpMethod.POST) {

    /**
     * The getter rebuilds the URL on each read, so it follows whichever build variant is current
     * at call time.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.gateway2ApiDomain}MessageManager/SearchMonitoringListServlet"

    override val responseJsonDeserializer: DeserializationStrategy<SearchMonitoringListServletResponseData>
        get() = SearchMonitoringListServletResponseData.serializer()
}
