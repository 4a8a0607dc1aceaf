package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.SummaryQueueData
import com.talrotia.app.shared.dclb.model.SummaryQueueItemData

/**
 * Every field is a val, so changes go through copy(). Data-class equals and hashCode compare all
 * eleven fields, including the nested queue objects.
 */
data class QuoteBrokerQueueData(
    val stockCode: StockCode,
    val bid: Double? = null,
    val ask: Double? = null,
    val spreadType: String? = null,
    val transQueueBuySellForceBarData: TransQueueBuySellForceBarData? = null,
    val transQueueData: TransQueueData? = null,
    val summaryBidAskForceBarData: SummaryBidAskForceBarData? = null,
    val lv1BidSummaryItem: SummaryQueueItemData? = null,
    val lv1AskSummaryItem: SummaryQueueItemData? = null,
    val summaryQueueData: SummaryQueueData? = null,
    val brokerQueueObject: BrokerQueueObject? = null
)
