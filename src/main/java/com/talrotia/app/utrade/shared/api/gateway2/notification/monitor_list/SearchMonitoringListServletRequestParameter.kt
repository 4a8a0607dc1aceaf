/*
 * Carries the uid and pid for the monitoring-list search and builds the request body from them
 * with the base class's createRequestParams.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list

import com.talrotia.app.utrade.shared.api.gateway2.Gateway2RequestParameter

data class SearchMonitoringListServletRequestParameter(
    val uid: String?,
    val pid: String?
) : Gateway2RequestParameter() {

    /**
     * The body is rebuilt on every read, and null uid or pid values still go into the map.
     */
    override val requestBody: String?
        get() {
            return createRequestParams(
                mapOf(
                    "uid" to uid,
                    "pid" to pid,
                )
            )
        }
}
