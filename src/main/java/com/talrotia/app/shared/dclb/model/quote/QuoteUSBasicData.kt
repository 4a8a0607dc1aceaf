/*
 * Holds a quote snapshot for a US-listed stock: the shared quote fields it overrides and passes to
 * QuoteBasicData, plus per-share and company figures such as yield, P/E and EPS that only this
 * type carries. A caller can keep one instance per stock and fold partial updates into it through
 * updateWith, which changes the instance in place rather than building a new one. Because it is a
 * data class, equals, hashCode and copy cover every constructor property, including the extra
 * fields.
 */
package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.dclb.model.StockCode

/**
 * Every field except stockCode is nullable and defaults to null, so an instance can start with
 * only a code and be filled in later. boardLot is not a parameter here and is always passed to the
 * parent as 1.0.
 */
data class QuoteUSBasicData(
    override var stockCode: StockCode,
    override var name: String? = null,
    override var nominal: Double? = null,
    override var percentChange: Double? = null,
    override var change: Double? = null,
    override var turnover: Double? = null,
    override var volume: Double? = null,
    override var high: Double? = null,
    override var low: Double? = null,
    override var open: Double? = null,
    override var close: Double? = null,
    override var mthHigh: Double? = null,
    override var mthLow: Double? = null,
    override var wk52High: Double? = null,
    override var wk52Low: Double? = null,
    override var currency: String? = null,
    override var spread: String? = null,
    override var bid: Double? = null,
    override var bidVolume: Double? = null,
    override var bidNo: Double? = null,
    override var ask: Double? = null,
    override var askVolume: Double? = null,
    override var askNo: Double? = null,
    override var marketCap: Double? = null,
    override var rsi14: Double? = null,
    override var sma10: Double? = null,
    override var sma20: Double? = null,
    override var sma50: Double? = null,
    override var sma250: Double? = null,
    override var vcmData: QuoteVcmData? = null,
    override var eventReminder: String? = null,
    override var isSuspended: Boolean? = null,
    override var isListedToday: Boolean? = null,
    var exchange: String? = null,
    var percentYield: Double? = null,
    var peRatio: Double? = null,
    var eps: Double? = null,
    var estimateEps: Double? = null,
    var cashFlowYield: Double? = null,
    var bookValuePerShare: Double? = null,
    var revenue: Double? = null,
    var opRevenuePerShare: Double? = null,
    var isFinStatus: Boolean? = null,
): QuoteBasicData(
    stockCode = stockCode,
    name = name,
    nominal = nominal,
    percentChange = percentChange,
    change = change,
    turnover = turnover,
    volume = volume,
    high = high,
    low = low,
    open = open,
    close = close,
    mthHigh = mthHigh,
    mthLow = mthLow,
    wk52High = wk52High,
    wk52Low = wk52Low,
    boardLot = 1.0,
    currency = currency,
    spread = spread,
    bid = bid,
    bidVolume = bidVolume,
    bidNo = bidNo,
    ask = ask,
    askVolume = askVolume,
    askNo = askNo,
    marketCap = marketCap,
    rsi14 = rsi14,
    sma10 = sma10,
    sma20 = sma20,
    sma50 = sma50,
    sma250 = sma250,
    vcmData = vcmData,
    eventReminder = eventReminder,
    isSuspended = isSuspended,
    isListedToday = isListedToday
) {
    // Copies the non-null values of other into this object when both refer to the same stock.
    fun updateWith(other: QuoteUSBasicData?): QuoteUSBasicData {
        // A null update leaves every field as it was and returns the same instance.
        if (other == null) return this
        // An update for another stock, compared by StockCode equality, is ignored, so a mismatched
        // merge changes nothing.
        if (stockCode != other.stockCode) return this
        // Inside each run block, this is the incoming value and the bare property name is the
        // field of this quote, so a null in other never clears a field. For example, if bid is
        // 10.0 here and other has bid null and ask 10.5, bid stays 10.0 and ask becomes 10.5.
        other.name?.run { name = this }
        other.nominal?.run { nominal = this }
        other.percentChange?.run { percentChange = this }
        other.change?.run { change = this }
        other.turnover?.run { turnover = this }
        other.volume?.run { volume = this }
        other.high?.run { high = this }
        other.low?.run { low = this }
        other.open?.run { open = this }
        other.close?.run { close = this }
        other.mthHigh?.run { mthHigh = this }
        other.mthLow?.run { mthLow = this }
        other.wk52High?.run { wk52High = this }
        other.wk52Low?.run { wk52Low = this }
        other.currency?.run { currency = this }
        other.spread?.run { spread = this }
        other.bid?.run { bid = this }
        other.bidVolume?.run { bidVolume = this }
        other.bidNo?.run { bidNo = this }
        other.ask?.run { ask = this }
        other.askVolume?.run { askVolume = this }
        other.askNo?.run { askNo = this }
        other.marketCap?.run { marketCap = this }
        other.rsi14?.run { rsi14 = this }
        other.sma10?.run { sma10 = this }
        other.sma20?.run { sma20 = this }
        other.sma50?.run { sma50 = this }
        other.sma250?.run { sma250 = this }
        other.vcmData?.run { vcmData = this }
        other.eventReminder?.run { eventReminder = this }
        other.isSuspended?.run { isSuspended = this }
        other.isListedToday?.run { isListedToday = this }

        // The fields defined only on this class merge by the same non-null rule.
        other.exchange?.run { exchange = this }
        other.percentYield?.run { percentYield = this }
        other.peRatio?.run { peRatio = this }
        other.eps?.run { eps = this }
        other.estimateEps?.run { estimateEps = this }
        other.cashFlowYield?.run { cashFlowYield = this }
        other.bookValuePerShare?.run { bookValuePerShare = this }
        other.revenue?.run { revenue = this }
        other.opRevenuePerShare?.run { opRevenuePerShare = this }
        other.isFinStatus?.run { isFinStatus = this }
        // The result is this same changed object, not a copy, so every holder of a reference sees
        // the update and calls can be chained.
        return this
    }
}
