/*
 * Pairs a broker code with an optional name that may be null.
 */
package com.talrotia.app.shared.dclb.model.quote

data class BrokerData(
  val brokerCode: String,
  val brokerName: String?
)
