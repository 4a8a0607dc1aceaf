/*
 * Defines an abstract base for a stock quote snapshot: one fixed stockCode plus prices, volumes,
 * bid/ask depth, indicator values, a QuoteVcmData and status flags, all nullable and mutable.
 */
package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.dclb.model.StockCode

/**
 * Every parameter except stockCode defaults to null, so a subclass can be built from just a code
 * and have its fields set later; all are open, so a subclass may override any of them, while
 * stockCode stays read-only.
 */
abstract class QuoteBasicData(
    open val stockCode: StockCode,
    open var name: String? = null,
    open var nominal: Double? = null,
    open var percentChange: Double? = null,
    open var change: Double? = null,
    open var turnover: Double? = null,
    open var volume: Double? = null,
    open var high: Double? = null,
    open var low: Double? = null,
    open var open: Double? = null,
    open var close: Double? = null,
    open var mthHigh: Double? = null,
    open var mthLow: Double? = null,
    open var wk52High: Double? = null,
    open var wk52Low: Double? = null,
    open var currency: String? = null,
    open var spread: String? = null,
    open var bid: Double? = null,
    open var bidVolume: Double? = null,
    open var bidNo: Double? = null,
    open var ask: Double? = null,
    open var askVolume: Double? = null,
    open var askNo: Double? = null,
    open var boardLot: Double? = null,
    open var marketCap: Double? = null,
    open var rsi9: Double? = null,
    open var rsi14: Double? = null,
    open var sma10: Double? = null,
    open var sma20: Double? = null,
    open var sma50: Double? = null,
    open var sma250: Double? = null,
    open var vcmData: QuoteVcmData? = null,
    open var eventReminder: String? = null,
    open var isSuspended: Boolean? = null,
    open var isListedToday: Boolean? = null
)
