/*
 * Posts a stock list to the gateway's MonitoringListSetServlet path, sending
 * AddMonitoringListServletRequestParameter and decoding the reply as
 * AddMonitoringListServletResponseData.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway2.Gateway2Api
import kotlinx.serialization.DeserializationStrategy

object AddMonitoringListServlet :
  Gateway2Api<AddMonitoringListServletRequestParameter, AddMonitoringListServletResponseData>(HttpApi.HttpMethod.POST) {
  /**
   * The getter rebuilds the URL on every access, so it uses whichever build variant's domain is
   * current at call time.
   */
  override val baseUrl: String
    get() = "${UtradeSharedModuleBuildVariant.current.gateway2ApiDomain}MessageManager/MonitoringListSetServlet"
  override val responseJsonDeserializer: DeserializationStrategy<AddMonitoringListServletResponseData>
    get() = AddMonitoringListServletResponseData.serializer()
}
