/*
 * Reply from the monitoring-list delete call, decoded with kotlinx.serialization. resultCode is
 * null when the JSON omits it.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list

import com.talrotia.app.utrade.shared.api.gateway2.Gateway2ResponseData
import kotlinx.serialization.Serializable

@Serializable
data class DeleteMonitoringListServletResponseData(
  override val resultCode: String? = null,
):Gateway2ResponseData()
