/*
 * Holds one stock's trade quote snapshot, in which only the stock code is required and every other
 * field may be null when the source lacks it. Equality and hashing are written by hand over all
 * nineteen constructor properties, so two snapshots are equal only when every field matches.
 */
package com.talrotia.app.shared.dclb.model

import com.talrotia.app.shared.dclb.model.quote.BrokerQueueObject

/**
 * The class and most of its properties are open so subtypes may override values; the two level-one
 * summary items are the only properties that are not open.
 */
open class TradeStockQuoteData(
    open val stockCode: StockCode,
    open val name: String? = null,
    open val nominal: Double? = null,
    open val bid: Double? = null,
    open val ask: Double? = null,
    open val change: Double? = null,
    open val changePercent: Double? = null,
    open val previousClose: Double? = null,
    open val boardLot: Double? = null,
    open val currency: String? = null,
    open val spreadType: String? = null,
    open val bidVolume: Double? = null,
    open val askVolume: Double? = null,
    open val bidSize: Double? = null,
    open val askSize: Double? = null,
    val lv1BidSummaryItem: SummaryQueueItemData? = null,
    val lv1AskSummaryItem: SummaryQueueItemData? = null,
    open val summaryQueueData: SummaryQueueData? = null,
    open val brokerQueueObject: BrokerQueueObject? = null
) {
    override fun equals(other: Any?): Boolean {
        // Accepts any TradeStockQuoteData, including subclasses, and reads each property through
        // its getter, so overridden values are compared; a null field matches only a null field.
        return other is TradeStockQuoteData
                && stockCode == other.stockCode
                && name == other.name
                && nominal == other.nominal
                && bid == other.bid
                && ask == other.ask
                && change == other.change
                && changePercent == other.changePercent
                && previousClose == other.previousClose
                && boardLot == other.boardLot
                && currency == other.currency
                && spreadType == other.spreadType
                && bidVolume == other.bidVolume
                && askVolume == other.askVolume
                && bidSize == other.bidSize
                && askSize == other.askSize
                && lv1BidSummaryItem == other.lv1BidSummaryItem
                && lv1AskSummaryItem == other.lv1AskSummaryItem
                && summaryQueueData == other.summaryQueueData
                && brokerQueueObject == other.brokerQueueObject
    }

    override fun hashCode(): Int {
        // Starts from the non-null stock code and folds in each later property as 31 times the
        // running result plus its hash, with a null adding 0, in the same order as equals. For
        // example, if only the stock code is set with hash h, the result is h times 31 to the 18th
        // power, wrapping on Int overflow. A new property must be added here and in equals.
        var result = stockCode.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nominal?.hashCode() ?: 0)
        result = 31 * result + (bid?.hashCode() ?: 0)
        result = 31 * result + (ask?.hashCode() ?: 0)
        result = 31 * result + (change?.hashCode() ?: 0)
        result = 31 * result + (changePercent?.hashCode() ?: 0)
        result = 31 * result + (previousClose?.hashCode() ?: 0)
        result = 31 * result + (boardLot?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (spreadType?.hashCode() ?: 0)
        result = 31 * result + (bidVolume?.hashCode() ?: 0)
        result = 31 * result + (askVolume?.hashCode() ?: 0)
        result = 31 * result + (bidSize?.hashCode() ?: 0)
        result = 31 * result + (askSize?.hashCode() ?: 0)
        result = 31 * result + (lv1BidSummaryItem?.hashCode() ?: 0)
        result = 31 * result + (lv1AskSummaryItem?.hashCode() ?: 0)
        result = 31 * result + (summaryQueueData?.hashCode() ?: 0)
        result = 31 * result + (brokerQueueObject?.hashCode() ?: 0)
        return result
    }
}
