/*
 * Holds a quote record for one stock code and merges partial updates into it. The class passes its
 * constructor values up to QuoteHKBasicData while overriding the same properties. It adds a
 * remaining quote count and five queue and force-bar objects of its own. A caller keeps one
 * instance and feeds each newer record, which may carry only some fields, through updateWith. That
 * method writes the non-null values into the existing instance and returns it, so the object
 * builds up the latest known value of every field.
 */
package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.SummaryQueueData

/**
 * Every property is a mutable var in the primary constructor, so the generated equals, hashCode,
 * toString and copy cover all of them. As a result, hashCode changes whenever updateWith writes a
 * field, and an instance should not be changed while it is a key in a hashed set or map. Only
 * stockCode has no default, so a record cannot be built without one. Because the inherited
 * properties are overridden, reads through a QuoteHKBasicData reference resolve to the values held
 * here.
 */
data class QuoteHKBasicRtssData(
    var remainingQuoteCount: String? = null,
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
    override var boardLot: Double? = null,
    override var marketCap: Double? = null,
    override var rsi9: Double? = null,
    override var rsi14: Double? = null,
    override var sma10: Double? = null,
    override var sma20: Double? = null,
    override var sma50: Double? = null,
    override var sma250: Double? = null,
    override var vcmData: QuoteVcmData? = null,
    override var eventReminder: String? = null,
    override var isSuspended: Boolean? = null,
    override var isListedToday: Boolean? = null,
    override var adrClose: Double? = null,
    override var adrChangePercent: Double? = null,
    override var peRatio: Double? = null,
    override var estimatePeRatio: Double? = null,
    override var percentYield: Double? = null,
    override var estimatePercentYield: Double? = null,
    override var shortSellRatio: Double? = null,
    override var shortSellTurnover: Double? = null,
    override var shortSellDate: String? = null,
    override var fluctuation: Double? = null,
    override var exePrice: Double? = null,
    override var dps: Double? = null,
    override var nav: Double? = null,
    override var iv: Double? = null,
    override var effectiveGearing: Double? = null,
    override var gearingRatio: Double? = null,
    override var premium: Double? = null,
    override var delta: Double? = null,
    override var outQty: Double? = null,
    override var outQtyPercent: Double? = null,
    override var perMoneyness: Double? = null,
    override var availableTrDays: Double? = null,
    override var lastTradeDate: String? = null,
    override var expiryDate: String? = null,
    override var callPrice: Double? = null,
    override var percentChangeToCall: Double? = null,
    override var changeToCall: Double? = null,
    override var isCalled: Boolean? = null,
    override var entitledRatio: Double? = null,
    override var casStatus: String? = null,
    override var posCasDirection: String? = null,
    override var casRefPrice: Double? = null,
    override var casRefPriceUpperLimit: Double? = null,
    override var casRefPriceLowerLimit: Double? = null,
    override var posCasBalanceQty: Double? = null,
    override var posStatus: String? = null,
    override var posRefPrice: Double? = null,
    override var posBidUpperPrice: Double? = null,
    override var posBidLowerPrice: Double? = null,
    override var posAskUpperPrice: Double? = null,
    override var posAskLowerPrice: Double? = null,

    var transQueueBuySellForceBarData: TransQueueBuySellForceBarData? = null,
    var transQueueData: TransQueueData? = null,
    var summaryBidAskForceBarData: SummaryBidAskForceBarData? = null,
    var summaryQueueData: SummaryQueueData? = null,
    var brokerQueueObject: BrokerQueueObject? = null,
) : QuoteHKBasicData(
    stockCode,
    name,
    nominal,
    percentChange,
    change,
    turnover,
    volume,
    high,
    low,
    open,
    close,
    mthHigh,
    mthLow,
    wk52High,
    wk52Low,
    currency,
    spread,
    bid,
    bidVolume,
    bidNo,
    ask,
    askVolume,
    askNo,
    boardLot,
    marketCap,
    rsi9,
    rsi14,
    sma10,
    sma20,
    sma50,
    sma250,
    vcmData,
    eventReminder,
    isSuspended,
    isListedToday,
    adrClose,
    adrChangePercent,
    peRatio,
    estimatePeRatio,
    percentYield,
    estimatePercentYield,
    shortSellRatio,
    shortSellTurnover,
    shortSellDate,
    fluctuation,
    exePrice,
    dps,
    nav,
    iv,
    effectiveGearing,
    gearingRatio,
    premium,
    delta,
    outQty,
    outQtyPercent,
    perMoneyness,
    availableTrDays,
    lastTradeDate,
    expiryDate,
    callPrice,
    percentChangeToCall,
    changeToCall,
    isCalled,
    entitledRatio,
    casStatus,
    posCasDirection,
    casRefPrice,
    casRefPriceUpperLimit,
    casRefPriceLowerLimit,
    posCasBalanceQty,
    posStatus,
    posRefPrice,
    posBidUpperPrice,
    posBidLowerPrice,
    posAskUpperPrice,
    posAskLowerPrice
) {
    // Copies every non-null value of the given data onto this one, if both share the same stock code
    fun updateWith(quoteHKBasicRtssData: QuoteHKBasicRtssData?): QuoteHKBasicRtssData {
        // A null argument leaves this instance untouched and still returns it, so callers can
        // assign the result back without a null check.
        quoteHKBasicRtssData ?: return this
        // A record for another stock code is ignored rather than merged, which keeps one quote
        // from picking up the prices of another. The check uses StockCode's equals, and stockCode
        // itself is never overwritten below.
        if (stockCode != quoteHKBasicRtssData.stockCode) return this

        // Each line below follows the same rule: a null in the incoming record means no new value
        // for that field, so the current value is kept. For example, with nominal 10.5 and bid
        // 10.4 here, an update carrying nominal 10.6 and bid null leaves nominal 10.6 and bid
        // 10.4. It follows that no field can be reset to null through this method.
        quoteHKBasicRtssData.remainingQuoteCount?.let { this.remainingQuoteCount = it }
        quoteHKBasicRtssData.name?.let { this.name = it }
        quoteHKBasicRtssData.nominal?.let { this.nominal = it }
        quoteHKBasicRtssData.percentChange?.let { this.percentChange = it }
        quoteHKBasicRtssData.change?.let { this.change = it }
        quoteHKBasicRtssData.turnover?.let { this.turnover = it }
        quoteHKBasicRtssData.volume?.let { this.volume = it }
        quoteHKBasicRtssData.high?.let { this.high = it }
        quoteHKBasicRtssData.low?.let { this.low = it }
        quoteHKBasicRtssData.open?.let { this.open = it }
        quoteHKBasicRtssData.close?.let { this.close = it }
        quoteHKBasicRtssData.mthHigh?.let { this.mthHigh = it }
        quoteHKBasicRtssData.mthLow?.let { this.mthLow = it }
        quoteHKBasicRtssData.wk52High?.let { this.wk52High = it }
        quoteHKBasicRtssData.wk52Low?.let { this.wk52Low = it }
        quoteHKBasicRtssData.currency?.let { this.currency = it }
        quoteHKBasicRtssData.spread?.let { this.spread = it }
        // Bid and ask are merged field by field, so the price, volume and count of one side can
        // come from different updates if they arrive separately.
        quoteHKBasicRtssData.bid?.let { this.bid = it }
        quoteHKBasicRtssData.bidVolume?.let { this.bidVolume = it }
        quoteHKBasicRtssData.bidNo?.let { this.bidNo = it }
        quoteHKBasicRtssData.ask?.let { this.ask = it }
        quoteHKBasicRtssData.askVolume?.let { this.askVolume = it }
        quoteHKBasicRtssData.askNo?.let { this.askNo = it }
        quoteHKBasicRtssData.boardLot?.let { this.boardLot = it }
        quoteHKBasicRtssData.marketCap?.let { this.marketCap = it }
        // Indicator values such as the rsi and sma fields are stored as received; nothing here
        // recomputes them from the price fields.
        quoteHKBasicRtssData.rsi9?.let { this.rsi9 = it }
        quoteHKBasicRtssData.rsi14?.let { this.rsi14 = it }
        quoteHKBasicRtssData.sma10?.let { this.sma10 = it }
        quoteHKBasicRtssData.sma20?.let { this.sma20 = it }
        quoteHKBasicRtssData.sma50?.let { this.sma50 = it }
        quoteHKBasicRtssData.sma250?.let { this.sma250 = it }
        // vcmData is replaced as a whole object by reference, not merged member by member. Any
        // member missing from the new object is therefore lost rather than kept from the old one.
        quoteHKBasicRtssData.vcmData?.let { this.vcmData = it }
        quoteHKBasicRtssData.eventReminder?.let { this.eventReminder = it }
        // Booleans are merged the same way, so an explicit false does overwrite a stored true;
        // only null is skipped.
        quoteHKBasicRtssData.isSuspended?.let { this.isSuspended = it }
        quoteHKBasicRtssData.isListedToday?.let { this.isListedToday = it }
        quoteHKBasicRtssData.adrClose?.let { this.adrClose = it }
        quoteHKBasicRtssData.adrChangePercent?.let { this.adrChangePercent = it }
        quoteHKBasicRtssData.peRatio?.let { this.peRatio = it }
        quoteHKBasicRtssData.estimatePeRatio?.let { this.estimatePeRatio = it }
        quoteHKBasicRtssData.percentYield?.let { this.percentYield = it }
        quoteHKBasicRtssData.estimatePercentYield?.let { this.estimatePercentYield = it }
        quoteHKBasicRtssData.shortSellRatio?.let { this.shortSellRatio = it }
        quoteHKBasicRtssData.shortSellTurnover?.let { this.shortSellTurnover = it }
        // Dates, like shortSellDate and the trade and expiry dates below, are kept as the strings
        // received, with no parsing or format check here.
        quoteHKBasicRtssData.shortSellDate?.let { this.shortSellDate = it }
        quoteHKBasicRtssData.fluctuation?.let { this.fluctuation = it }
        quoteHKBasicRtssData.exePrice?.let { this.exePrice = it }
        quoteHKBasicRtssData.dps?.let { this.dps = it }
        quoteHKBasicRtssData.nav?.let { this.nav = it }
        quoteHKBasicRtssData.iv?.let { this.iv = it }
        quoteHKBasicRtssData.effectiveGearing?.let { this.effectiveGearing = it }
        quoteHKBasicRtssData.gearingRatio?.let { this.gearingRatio = it }
        quoteHKBasicRtssData.premium?.let { this.premium = it }
        quoteHKBasicRtssData.delta?.let { this.delta = it }
        quoteHKBasicRtssData.outQty?.let { this.outQty = it }
        quoteHKBasicRtssData.outQtyPercent?.let { this.outQtyPercent = it }
        quoteHKBasicRtssData.perMoneyness?.let { this.perMoneyness = it }
        quoteHKBasicRtssData.availableTrDays?.let { this.availableTrDays = it }
        quoteHKBasicRtssData.lastTradeDate?.let { this.lastTradeDate = it }
        quoteHKBasicRtssData.expiryDate?.let { this.expiryDate = it }
        quoteHKBasicRtssData.callPrice?.let { this.callPrice = it }
        quoteHKBasicRtssData.percentChangeToCall?.let { this.percentChangeToCall = it }
        quoteHKBasicRtssData.changeToCall?.let { this.changeToCall = it }
        quoteHKBasicRtssData.isCalled?.let { this.isCalled = it }
        quoteHKBasicRtssData.entitledRatio?.let { this.entitledRatio = it }

        // The five queue and force-bar objects belong to this class only and follow the same rule.
        // When the incoming object is present, it replaces the stored one by reference, so the
        // update's sender and this record then share that instance.
        quoteHKBasicRtssData.transQueueBuySellForceBarData?.let { this.transQueueBuySellForceBarData = it }
        quoteHKBasicRtssData.transQueueData?.let { this.transQueueData = it }
        quoteHKBasicRtssData.summaryBidAskForceBarData?.let { this.summaryBidAskForceBarData = it }
        quoteHKBasicRtssData.summaryQueueData?.let { this.summaryQueueData = it }
        quoteHKBasicRtssData.brokerQueueObject?.let { this.brokerQueueObject = it }

        // The cas and pos fields are applied after the queue objects. Each assignment touches a
        // different property, so the order of these blocks does not change the result.
        quoteHKBasicRtssData.casStatus?.let { this.casStatus = it }
        quoteHKBasicRtssData.posCasDirection?.let { this.posCasDirection = it }
        quoteHKBasicRtssData.casRefPrice?.let { this.casRefPrice = it }
        quoteHKBasicRtssData.casRefPriceUpperLimit?.let { this.casRefPriceUpperLimit = it }
        quoteHKBasicRtssData.casRefPriceLowerLimit?.let { this.casRefPriceLowerLimit = it }
        quoteHKBasicRtssData.posCasBalanceQty?.let { this.posCasBalanceQty = it }
        quoteHKBasicRtssData.posStatus?.let { this.posStatus = it }
        quoteHKBasicRtssData.posRefPrice?.let { this.posRefPrice = it }
        quoteHKBasicRtssData.posBidUpperPrice?.let { this.posBidUpperPrice = it }
        quoteHKBasicRtssData.posBidLowerPrice?.let { this.posBidLowerPrice = it }
        quoteHKBasicRtssData.posAskUpperPrice?.let { this.posAskUpperPrice = it }
        quoteHKBasicRtssData.posAskLowerPrice?.let { this.posAskLowerPrice = it }

        // Returning the receiver rather than a copy makes the merge visible to every holder of
        // this instance; call copy() first if an unchanged snapshot is needed.
        return this
    }
}
