/*
 * Holds the user, pid and stock codes for the monitoring-list set call and turns them into a
 * request body.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list

import com.talrotia.app.utrade.shared.api.gateway2.Gateway2RequestParameter

data class AddMonitoringListServletRequestParameter(
  val uid: String?,
  val pid: String?,
  val stockCodes: List<String>?,
) : Gateway2RequestParameter() {
  /**
   * The stock codes are joined with commas, so ["A", "B"] becomes "A,B". A null list leaves
   * "stock" null.
   */
  override val requestBody: String
    get() = createRequestParams(mapOf(
      "uid" to uid,
      "pid" to pid,
      "stock" to stockCodes?.joinToString(separator = ",")
    ))
}
