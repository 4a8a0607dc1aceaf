/*
 * Posts a stock list to the gateway's DeleteMonitoringListServlet path, sending
 * DeleteMonitoringListServletRequestParameter and decoding the reply as
 * DeleteMonitoringListServletResponseData.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway2.Gateway2Api
import kotlinx.serialization.DeserializationStrategy

object DeleteMonitoringListServlet :
  Gateway2Api<DeleteMonitoringListServletRequestParameter, DeleteMonitoringListServletResponseData>(HttpApi.HttpMethod.POST) {
  /**
   * The URL is rebuilt on each access from the current build variant's gateway domain, so a
   * variant switch takes effect on the next call.
   */
  override val baseUrl: String
    get() = "${UtradeSharedModuleBuildVariant.current.gateway2ApiDomain}MessageManager/DeleteMonitoringListServlet"
  override val responseJsonDeserializer: DeserializationStrategy<DeleteMonitoringListServletResponseData>
    get() = DeleteMonitoringListServletResponseData.serializer()
}
