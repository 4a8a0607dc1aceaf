/*
 * The decoded monitoring-list reply; every field defaults to null, so keys missing from the JSON
 * still decode.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list

import com.talrotia.app.utrade.shared.api.gateway2.Gateway2ResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * totalCount is kept as a String, and the entries under JSON key "result" land in dataList.
 */
@Serializable
data class SearchMonitoringListServletResponseData(
    override val resultCode: String? = null,
    val totalCount: String? = null,
    @SerialName("result")
    val dataList: List<SearchMonitoringListServletEntry>? = null
) : Gateway2ResponseData()
