/*
 * One entry of the monitoring-list reply, with JSON key "stock" mapped to stockCode.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchMonitoringListServletEntry(
    @SerialName("stock")
    val stockCode: String?,
)
