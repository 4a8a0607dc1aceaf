/*
 * Groups the listed brokers under one spread number, which may be null.
 */
package com.talrotia.app.shared.dclb.model.quote

data class BrokerQueueSpreadData(
  val spreadNo: Int?,
  val brokerList: List<BrokerData>
)
