/*
 * Holds a broker queue as separate bid-side and ask-side lists of spread groups.
 */
package com.talrotia.app.shared.dclb.model.quote

data class BrokerQueueObject(
  val bidBrokerList: List<BrokerQueueSpreadData>,
  val askBrokerList: List<BrokerQueueSpreadData>
)
