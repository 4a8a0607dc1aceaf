/*
 * Parses a broker-queue push message for one stock and merges successive results.
 * toQuoteBrokerQueueData turns a map keyed by toDclFieldKey ids into a QuoteBrokerQueueData and
 * rejects messages for other stocks; copyFrom overlays a newer, possibly partial result onto an
 * earlier one.
 */
package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.SummaryQueueData
import com.talrotia.app.shared.dclb.model.SummaryQueueItemData
import com.talrotia.app.shared.dclb.model.formatLv1SummaryQueueItemDataPair
import com.talrotia.app.shared.dclb.model.formatSummaryQueueData
import com.talrotia.app.shared.dclb.util.toDclFieldKey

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

/**
 * Merges field by field: each field takes other's value when it is non-null and otherwise keeps
 * the receiver's, so merging can never clear a field; stockCode always comes from the receiver.
 * Example: receiver bid 10.0 and ask 10.2, merged with other bid 10.1 and ask null, gives bid 10.1
 * and ask 10.2; a null other gives an equal copy.
 */
fun QuoteBrokerQueueData.copyFrom(
    other: QuoteBrokerQueueData?
) = QuoteBrokerQueueData(
    stockCode = stockCode,
    bid = other?.bid ?: bid,
    ask = other?.ask ?: ask,
    spreadType = other?.spreadType ?: spreadType,
    transQueueBuySellForceBarData = other?.transQueueBuySellForceBarData ?: transQueueBuySellForceBarData,
    transQueueData = other?.transQueueData ?: transQueueData,
    summaryBidAskForceBarData = other?.summaryBidAskForceBarData ?: summaryBidAskForceBarData,
    lv1BidSummaryItem = other?.lv1BidSummaryItem ?: lv1BidSummaryItem,
    lv1AskSummaryItem = other?.lv1AskSummaryItem ?: lv1AskSummaryItem,
    summaryQueueData = other?.summaryQueueData ?: summaryQueueData,
    brokerQueueObject = other?.brokerQueueObject ?: brokerQueueObject,
)

/**
 * Returns null unless the map names this stockCode. Each other field is read by safe cast, so a
 * missing or mistyped value leaves that field null instead of throwing; brokerQueueObject is
 * passed through untouched.
 */
fun Map<String, Any>.toQuoteBrokerQueueData(
    stockCode: StockCode,
    brokerQueueObject: BrokerQueueObject? = null
): QuoteBrokerQueueData?{
    val itemData = this

    val pushStockCode = itemData[toDclFieldKey("1")] as? String ?:return null

    /**
     * The match uses the server request format of the code.
     */
    if (pushStockCode != stockCode.stringInServerRequestFormat) return null

    val lv1BidAsk = itemData[toDclFieldKey("535")] as? String
    val lv1BidAskData = lv1BidAsk?.formatLv1SummaryQueueItemDataPair()

    val spreadType = itemData[toDclFieldKey("201")] as? String
    /**
     * as? Double accepts only a boxed Double, so an Int or a String under this key gives a null
     * price.
     */
    val bid = itemData[toDclFieldKey("53")] as? Double
    val ask = itemData[toDclFieldKey("52")] as? Double

    /**
     * Generic arguments are erased, so this cast checks only that the value is a Map, not the
     * types of its entries.
     */
    val transQueueBuySellForceBarRawData = itemData[toDclFieldKey("88")] as? Map<String, Double>
    val transQueueBuySellForceBarData = transQueueBuySellForceBarRawData?.formatTransQueueBuySellForceBarData()

    val transQueueRawData = itemData[toDclFieldKey("82S1")] as? List<String>
    val transQueueData = transQueueRawData?.formatTransQueueData()

    val summaryBidAskForceBarRawData = itemData[toDclFieldKey("87")] as? Map<String, Double>
    val summaryBidAskForceBarData = summaryBidAskForceBarRawData?.formatSummaryBidAskForceBarData()

    val lv1BidSummaryItem = lv1BidAskData?.first
    val lv1AskSummaryItem = lv1BidAskData?.second

    val summaryQueueRawData = itemData[toDclFieldKey("241")] as? Map<String, List<Map<String, String>>>
    val summaryQueueData = summaryQueueRawData?.formatSummaryQueueData()

    return  QuoteBrokerQueueData(
        stockCode = stockCode,
        bid = bid,
        ask = ask,
        spreadType = spreadType,
        transQueueBuySellForceBarData = transQueueBuySellForceBarData,
        transQueueData = transQueueData,
        summaryBidAskForceBarData = summaryBidAskForceBarData,
        lv1BidSummaryItem = lv1BidSummaryItem,
        lv1AskSummaryItem = lv1AskSummaryItem,
        summaryQueueData = summaryQueueData,
        brokerQueueObject = brokerQueueObject
    )
}
