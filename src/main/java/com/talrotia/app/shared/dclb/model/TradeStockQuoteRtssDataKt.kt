/*
 * Merges a partial quote update into an existing quote, building a new TradeStockQuoteRtssData
 * without modifying either input.
 */
package com.talrotia.app.shared.dclb.model

/**
 * stockCode always comes from the receiver, and remainingQuoteCount always comes from other, even
 * when null. Every other field keeps the receiver's value only where other's is null: a receiver
 * bid of 10.0 with other's bid null gives 10.0.
 */
fun TradeStockQuoteRtssData.copyFrom(other: TradeStockQuoteRtssData) = TradeStockQuoteRtssData(
    stockCode = stockCode,
    remainingQuoteCount = other.remainingQuoteCount,
    name = (other.name ?: name),
    nominal = (other.nominal ?: nominal),
    bid = (other.bid ?: bid),
    ask = (other.ask ?: ask),
    change = (other.change ?: change),
    changePercent = (other.changePercent ?: changePercent),
    previousClose = (other.previousClose ?: previousClose),
    boardLot = (other.boardLot ?: boardLot),
    currency = (other.currency ?: currency),
    spreadType = (other.spreadType ?: spreadType),
    bidVolume = (other.bidVolume ?: bidVolume),
    askVolume = (other.askVolume ?: askVolume),
    bidSize = (other.bidSize ?: bidSize),
    askSize = (other.askSize ?: askSize),
    summaryQueueData = (other.summaryQueueData ?: summaryQueueData),
    brokerQueueObject = (other.brokerQueueObject ?: brokerQueueObject),
)
