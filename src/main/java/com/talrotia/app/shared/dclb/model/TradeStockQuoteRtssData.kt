/*
 * Holds one stock's quote fields plus a remainingQuoteCount. Every quote field is forwarded to
 * TradeStockQuoteData, while the count stays only in this class. The data class's generated equals
 * and hashCode are replaced by hand-written versions that read the same eighteen properties.
 */
package com.talrotia.app.shared.dclb.model

import com.talrotia.app.shared.dclb.model.quote.BrokerQueueObject

/**
 * remainingQuoteCount is the only property declared var and the only one not passed to the
 * superclass constructor. Because it feeds both equals and hashCode, change it only while the
 * object is not a key in a hash-based set or map.
 */
data class TradeStockQuoteRtssData(
    var remainingQuoteCount: String? = null,
    override val stockCode: StockCode,
    override val name: String? = null,
    override val nominal: Double? = null,
    override val bid: Double? = null,
    override val ask: Double? = null,
    override val change: Double? = null,
    override val changePercent: Double? = null,
    override val previousClose: Double? = null,
    override val boardLot: Double? = null,
    override val currency: String? = null,
    override val spreadType: String? = null,
    override val bidVolume: Double? = null,
    override val askVolume: Double? = null,
    override val bidSize: Double? = null,
    override val askSize: Double? = null,
    override val summaryQueueData: SummaryQueueData? = null,
    override val brokerQueueObject: BrokerQueueObject? = null,
): TradeStockQuoteData(
    stockCode = stockCode,
    name = name,
    nominal = nominal,
    bid = bid,
    ask = ask,
    change = change,
    changePercent = changePercent,
    previousClose = previousClose,
    boardLot = boardLot,
    currency = currency,
    spreadType = spreadType,
    bidVolume = bidVolume,
    askVolume = askVolume,
    bidSize = bidSize,
    askSize = askSize,
    summaryQueueData = summaryQueueData,
    brokerQueueObject = brokerQueueObject
) {
    // Stock code is compared first, then the remaining fields
    override fun equals(other: Any?): Boolean {
        // Rejects null and any object of another type, including a plain TradeStockQuoteData whose
        // shared fields all match.
        if (other !is TradeStockQuoteRtssData) return false
        if (stockCode != other.stockCode) return false
        // Each == is null-aware: two nulls match, and null against a value does not. Two quotes
        // that differ only in remainingQuoteCount are therefore unequal.
        return remainingQuoteCount == other.remainingQuoteCount &&
            name == other.name &&
            nominal == other.nominal &&
            bid == other.bid &&
            ask == other.ask &&
            change == other.change &&
            changePercent == other.changePercent &&
            previousClose == other.previousClose &&
            boardLot == other.boardLot &&
            currency == other.currency &&
            spreadType == other.spreadType &&
            bidVolume == other.bidVolume &&
            askVolume == other.askVolume &&
            bidSize == other.bidSize &&
            askSize == other.askSize &&
            summaryQueueData == other.summaryQueueData &&
            brokerQueueObject == other.brokerQueueObject
    }

    // Hash starts from the stock code, then folds in the remaining fields
    override fun hashCode(): Int {
        // Each of the 17 following steps multiplies by 31 and adds the field's hash, or 0 for
        // null, wrapping on Int overflow. With every optional field null, the result is
        // stockCode.hashCode() times 31 to the 17th power, truncated to Int.
        var result = stockCode.hashCode()
        result = 31 * result + (remainingQuoteCount?.hashCode() ?: 0)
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
        result = 31 * result + (summaryQueueData?.hashCode() ?: 0)
        result = 31 * result + (brokerQueueObject?.hashCode() ?: 0)
        return result
    }
}
