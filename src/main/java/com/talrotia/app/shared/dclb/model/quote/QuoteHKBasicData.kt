/*
 * Holds one quote snapshot for a single StockCode as a mutable set of nullable values, where each
 * field can stay null until data for it arrives. Thirty-five fields are declared as overrides and
 * also handed to the QuoteBasicData constructor. The remaining parameters are plain constructor
 * arguments copied into properties of this class. updateWith merges a newer partial snapshot of
 * the same stock into an existing one, taking only its non-null values. equals and hashCode walk
 * every field, so a new field must be added to the constructor, updateWith, equals and hashCode
 * together, or merges and comparisons will ignore it.
 */
package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.dclb.model.StockCode

/**
 * The first thirty-five parameters are override var properties and are also passed positionally to
 * QuoteBasicData, so the argument list below must keep the same order as that constructor's
 * parameters; swapping two Double? arguments there would still compile. The later parameters carry
 * no val or var, so they exist only during construction and reach the object solely through the
 * open var initializers in the class body. Every parameter but stockCode defaults to null, so
 * callers can build a partial quote with named arguments such as QuoteHKBasicData(code, bid =
 * 10.0).
 */
open class QuoteHKBasicData(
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

    adrClose: Double? = null,
    adrChangePercent: Double? = null,
    peRatio: Double? = null,
    estimatePeRatio: Double? = null,
    percentYield: Double? = null,
    estimatePercentYield: Double? = null,
    shortSellRatio: Double? = null,
    shortSellTurnover: Double? = null,
    shortSellDate: String? = null,
    fluctuation: Double? = null,
    exePrice: Double? = null,
    dps: Double? = null,
    nav: Double? = null,
    iv: Double? = null,
    effectiveGearing: Double? = null,
    gearingRatio: Double? = null,
    premium: Double? = null,
    delta: Double? = null,
    outQty: Double? = null,
    outQtyPercent: Double? = null,
    perMoneyness: Double? = null,
    availableTrDays: Double? = null,
    lastTradeDate: String? = null,
    expiryDate: String? = null,
    callPrice: Double? = null,
    percentChangeToCall: Double? = null,
    changeToCall: Double? = null,
    isCalled: Boolean? = null,
    entitledRatio: Double? = null,
    casStatus: String? = null,
    posCasDirection: String? = null,
    casRefPrice: Double? = null,
    casRefPriceUpperLimit: Double? = null,
    casRefPriceLowerLimit: Double? = null,
    posCasBalanceQty: Double? = null,
    posStatus: String? = null,
    posRefPrice: Double? = null,
    posBidUpperPrice: Double? = null,
    posBidLowerPrice: Double? = null,
    posAskUpperPrice: Double? = null,
    posAskLowerPrice: Double? = null
) : QuoteBasicData(
    stockCode, name, nominal, percentChange, change, turnover, volume, high, low, open, close, mthHigh, mthLow,
    wk52High, wk52Low, currency, spread, bid, bidVolume, bidNo, ask, askVolume, askNo, boardLot, marketCap,
    rsi9, rsi14, sma10, sma20, sma50, sma250, vcmData, eventReminder, isSuspended, isListedToday
) {

    // Each property is open, so a subclass may override its accessors; the value is taken once
    // from the same-named constructor parameter and afterwards changes only by direct assignment
    // or through updateWith.
    open var adrClose: Double? = adrClose
    open var adrChangePercent: Double? = adrChangePercent
    open var peRatio: Double? = peRatio
    open var estimatePeRatio: Double? = estimatePeRatio
    open var percentYield: Double? = percentYield
    open var estimatePercentYield: Double? = estimatePercentYield
    open var shortSellRatio: Double? = shortSellRatio
    open var shortSellTurnover: Double? = shortSellTurnover
    open var shortSellDate: String? = shortSellDate

    // Like the group above, these start as the constructor argument or null. Nothing in this class
    // derives one field from another, so for example outQtyPercent is not recomputed when outQty
    // changes.
    open var fluctuation: Double? = fluctuation
    open var exePrice: Double? = exePrice
    open var dps: Double? = dps
    open var nav: Double? = nav
    open var iv: Double? = iv
    open var effectiveGearing: Double? = effectiveGearing
    open var gearingRatio: Double? = gearingRatio
    open var premium: Double? = premium
    open var delta: Double? = delta
    open var outQty: Double? = outQty
    open var outQtyPercent: Double? = outQtyPercent
    open var perMoneyness: Double? = perMoneyness
    open var availableTrDays: Double? = availableTrDays
    open var lastTradeDate: String? = lastTradeDate
    open var expiryDate: String? = expiryDate

    // The string-typed fields in this group, such as casStatus and posStatus, are stored exactly
    // as received; this class does not check them against any fixed set of values.
    open var callPrice: Double? = callPrice
    open var percentChangeToCall: Double? = percentChangeToCall
    open var changeToCall: Double? = changeToCall
    open var isCalled: Boolean? = isCalled
    open var entitledRatio: Double? = entitledRatio
    open var casStatus: String? = casStatus
    open var posCasDirection: String? = posCasDirection
    open var casRefPrice: Double? = casRefPrice
    open var casRefPriceUpperLimit: Double? = casRefPriceUpperLimit
    open var casRefPriceLowerLimit: Double? = casRefPriceLowerLimit
    open var posCasBalanceQty: Double? = posCasBalanceQty
    open var posStatus: String? = posStatus
    open var posRefPrice: Double? = posRefPrice
    open var posBidUpperPrice: Double? = posBidUpperPrice
    open var posBidLowerPrice: Double? = posBidLowerPrice
    open var posAskUpperPrice: Double? = posAskUpperPrice
    open var posAskLowerPrice: Double? = posAskLowerPrice


    // Merges other into this object in place and returns this same instance, not a copy. A field
    // changes only when other holds a non-null value for it, so a sparse update carrying just a
    // few fields leaves everything else as it was. stockCode itself is never assigned here, since
    // the merge runs only when both codes are already equal.
    fun updateWith(other: QuoteHKBasicData?): QuoteHKBasicData {
        // A null update is treated as nothing to merge, so callers can pass the result of a lookup
        // that may come back empty without checking it first.
        if (other == null) {
            return this
        }

        // An update for a different stock is dropped without any error or signal, and the caller
        // gets back the unchanged receiver, just as for an update that carried only nulls.
        if (this.stockCode != other.stockCode) {
            return this
        }

        // Null in other means no new value, never clear the field. For example, with this.bid =
        // 10.0 and an update holding bid = null and ask = 10.2, bid stays 10.0 and ask becomes
        // 10.2. As a result updateWith cannot reset a field back to null; that needs a direct
        // assignment.
        other.name?.let { this.name = it }
        other.nominal?.let { this.nominal = it }
        other.percentChange?.let { this.percentChange = it }
        other.change?.let { this.change = it }
        other.turnover?.let { this.turnover = it }
        other.volume?.let { this.volume = it }
        other.high?.let { this.high = it }
        other.low?.let { this.low = it }
        other.open?.let { this.open = it }
        other.close?.let { this.close = it }
        other.mthHigh?.let { this.mthHigh = it }
        other.mthLow?.let { this.mthLow = it }
        other.wk52High?.let { this.wk52High = it }
        other.wk52Low?.let { this.wk52Low = it }
        other.currency?.let { this.currency = it }
        other.spread?.let { this.spread = it }
        other.bid?.let { this.bid = it }
        other.bidVolume?.let { this.bidVolume = it }
        other.bidNo?.let { this.bidNo = it }
        other.ask?.let { this.ask = it }
        other.askVolume?.let { this.askVolume = it }
        other.askNo?.let { this.askNo = it }
        other.boardLot?.let { this.boardLot = it }
        other.marketCap?.let { this.marketCap = it }
        other.rsi9?.let { this.rsi9 = it }
        other.rsi14?.let { this.rsi14 = it }
        other.sma10?.let { this.sma10 = it }
        other.sma20?.let { this.sma20 = it }
        other.sma50?.let { this.sma50 = it }
        other.sma250?.let { this.sma250 = it }
        // The QuoteVcmData reference is assigned, not deep-copied, so after the merge both
        // instances point at the same object and any change made to it through one is visible from
        // the other.
        other.vcmData?.let { this.vcmData = it }
        other.eventReminder?.let { this.eventReminder = it }
        other.isSuspended?.let { this.isSuspended = it }
        other.isListedToday?.let { this.isListedToday = it }

        // The fields declared in this class are merged after the inherited ones. Each line is
        // independent of the others, so their order does not affect the result.
        other.adrClose?.let { this.adrClose = it }
        other.adrChangePercent?.let { this.adrChangePercent = it }
        other.peRatio?.let { this.peRatio = it }
        other.estimatePeRatio?.let { this.estimatePeRatio = it }
        other.percentYield?.let { this.percentYield = it }
        other.estimatePercentYield?.let { this.estimatePercentYield = it }
        other.shortSellRatio?.let { this.shortSellRatio = it }
        other.shortSellTurnover?.let { this.shortSellTurnover = it }
        other.shortSellDate?.let { this.shortSellDate = it }
        other.fluctuation?.let { this.fluctuation = it }
        other.exePrice?.let { this.exePrice = it }
        other.dps?.let { this.dps = it }
        other.nav?.let { this.nav = it }
        other.iv?.let { this.iv = it }
        other.effectiveGearing?.let { this.effectiveGearing = it }
        other.gearingRatio?.let { this.gearingRatio = it }
        other.premium?.let { this.premium = it }
        other.delta?.let { this.delta = it }
        other.outQty?.let { this.outQty = it }
        other.outQtyPercent?.let { this.outQtyPercent = it }
        other.perMoneyness?.let { this.perMoneyness = it }
        other.availableTrDays?.let { this.availableTrDays = it }
        other.lastTradeDate?.let { this.lastTradeDate = it }
        other.expiryDate?.let { this.expiryDate = it }

        other.callPrice?.let { this.callPrice = it }
        other.percentChangeToCall?.let { this.percentChangeToCall = it }
        other.changeToCall?.let { this.changeToCall = it }
        other.isCalled?.let { this.isCalled = it }
        other.entitledRatio?.let { this.entitledRatio = it }
        other.casStatus?.let { this.casStatus = it }
        other.posCasDirection?.let { this.posCasDirection = it }
        other.casRefPrice?.let { this.casRefPrice = it }
        other.casRefPriceUpperLimit?.let { this.casRefPriceUpperLimit = it }
        other.casRefPriceLowerLimit?.let { this.casRefPriceLowerLimit = it }
        other.posCasBalanceQty?.let { this.posCasBalanceQty = it }
        other.posStatus?.let { this.posStatus = it }
        other.posRefPrice?.let { this.posRefPrice = it }
        other.posBidUpperPrice?.let { this.posBidUpperPrice = it }
        other.posBidLowerPrice?.let { this.posBidLowerPrice = it }
        other.posAskUpperPrice?.let { this.posAskUpperPrice = it }
        other.posAskLowerPrice?.let { this.posAskLowerPrice = it }


        // Returning the receiver allows chaining such as cached.updateWith(a).updateWith(b), where
        // b's non-null values win over a's for the same field.
        return this
    }

    // Value equality over the stock code and every nullable field. Object identity is ignored, so
    // two separately built quotes with identical contents are equal.
    override fun equals(other: Any?): Boolean {
        // The is-check also accepts instances of any subclass and compares them using only the
        // fields listed below.
        if (other !is QuoteHKBasicData) {
            return false
        }

        // Checking stockCode first returns early for quotes of different stocks, before the long
        // field-by-field chain runs.
        if (this.stockCode != other.stockCode) {
            return false
        }

        // The && chain stops at the first differing field. Two nulls compare equal, while a null
        // against any value makes the quotes unequal; for example, nominal = null versus nominal =
        // 0.0 gives false.
        return this.name == other.name
                && this.nominal == other.nominal
                && this.percentChange == other.percentChange
                && this.change == other.change
                && this.turnover == other.turnover
                && this.volume == other.volume
                && this.high == other.high
                && this.low == other.low
                && this.open == other.open
                && this.close == other.close
                && this.mthHigh == other.mthHigh
                && this.mthLow == other.mthLow
                && this.wk52High == other.wk52High
                && this.wk52Low == other.wk52Low
                && this.currency == other.currency
                && this.spread == other.spread
                && this.bid == other.bid
                && this.bidVolume == other.bidVolume
                && this.bidNo == other.bidNo
                && this.ask == other.ask
                && this.askVolume == other.askVolume
                && this.askNo == other.askNo
                && this.boardLot == other.boardLot
                && this.marketCap == other.marketCap
                && this.rsi9 == other.rsi9
                && this.rsi14 == other.rsi14
                && this.sma10 == other.sma10
                && this.sma20 == other.sma20
                && this.sma50 == other.sma50
                && this.sma250 == other.sma250
                && this.vcmData == other.vcmData
                && this.eventReminder == other.eventReminder
                && this.isSuspended == other.isSuspended
                && this.isListedToday == other.isListedToday
                && this.adrClose == other.adrClose
                && this.adrChangePercent == other.adrChangePercent
                && this.peRatio == other.peRatio
                && this.estimatePeRatio == other.estimatePeRatio
                && this.percentYield == other.percentYield
                && this.estimatePercentYield == other.estimatePercentYield
                && this.shortSellRatio == other.shortSellRatio
                && this.shortSellTurnover == other.shortSellTurnover
                && this.shortSellDate == other.shortSellDate
                && this.fluctuation == other.fluctuation
                && this.exePrice == other.exePrice
                && this.dps == other.dps
                && this.nav == other.nav
                && this.iv == other.iv
                && this.effectiveGearing == other.effectiveGearing
                && this.gearingRatio == other.gearingRatio
                && this.premium == other.premium
                && this.delta == other.delta
                && this.outQty == other.outQty
                && this.outQtyPercent == other.outQtyPercent
                && this.perMoneyness == other.perMoneyness
                && this.availableTrDays == other.availableTrDays
                && this.lastTradeDate == other.lastTradeDate
                && this.expiryDate == other.expiryDate
                && this.callPrice == other.callPrice
                && this.percentChangeToCall == other.percentChangeToCall
                && this.changeToCall == other.changeToCall
                && this.isCalled == other.isCalled
                && this.entitledRatio == other.entitledRatio
                && this.casStatus == other.casStatus
                && this.posCasDirection == other.posCasDirection
                && this.casRefPrice == other.casRefPrice
                && this.casRefPriceUpperLimit == other.casRefPriceUpperLimit
                && this.casRefPriceLowerLimit == other.casRefPriceLowerLimit
                && this.posCasBalanceQty == other.posCasBalanceQty
                && this.posStatus == other.posStatus
                && this.posRefPrice == other.posRefPrice
                && this.posBidUpperPrice == other.posBidUpperPrice
                && this.posBidLowerPrice == other.posBidLowerPrice
                && this.posAskUpperPrice == other.posAskUpperPrice
                && this.posAskLowerPrice == other.posAskLowerPrice
    }

    // Combines the same fields in the same order as equals, so instances that equals treats as
    // equal normally produce the same hash. Because every field is a mutable var, updateWith or
    // any assignment changes the hash. An instance should therefore not be mutated while it is a
    // key in a HashMap or an element of a HashSet.
    override fun hashCode(): Int {
        // stockCode is non-nullable, so it seeds the hash directly without a null fallback.
        var result = stockCode.hashCode()
        // Each step multiplies the running value by 31 and adds the next field's hash, using 0 for
        // null. For example, if stockCode hashed to 2 and name were null, result would be 31 * 2 +
        // 0 = 62 before nominal is added.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nominal?.hashCode() ?: 0)
        result = 31 * result + (percentChange?.hashCode() ?: 0)
        result = 31 * result + (change?.hashCode() ?: 0)
        result = 31 * result + (turnover?.hashCode() ?: 0)
        result = 31 * result + (volume?.hashCode() ?: 0)
        result = 31 * result + (high?.hashCode() ?: 0)
        result = 31 * result + (low?.hashCode() ?: 0)
        result = 31 * result + (open?.hashCode() ?: 0)
        result = 31 * result + (close?.hashCode() ?: 0)
        result = 31 * result + (mthHigh?.hashCode() ?: 0)
        result = 31 * result + (mthLow?.hashCode() ?: 0)
        result = 31 * result + (wk52High?.hashCode() ?: 0)
        result = 31 * result + (wk52Low?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (spread?.hashCode() ?: 0)
        result = 31 * result + (bid?.hashCode() ?: 0)
        result = 31 * result + (bidVolume?.hashCode() ?: 0)
        result = 31 * result + (bidNo?.hashCode() ?: 0)
        result = 31 * result + (ask?.hashCode() ?: 0)
        result = 31 * result + (askVolume?.hashCode() ?: 0)
        result = 31 * result + (askNo?.hashCode() ?: 0)
        result = 31 * result + (boardLot?.hashCode() ?: 0)
        result = 31 * result + (marketCap?.hashCode() ?: 0)
        result = 31 * result + (rsi9?.hashCode() ?: 0)
        result = 31 * result + (rsi14?.hashCode() ?: 0)
        result = 31 * result + (sma10?.hashCode() ?: 0)
        result = 31 * result + (sma20?.hashCode() ?: 0)
        result = 31 * result + (sma50?.hashCode() ?: 0)
        result = 31 * result + (sma250?.hashCode() ?: 0)
        result = 31 * result + (vcmData?.hashCode() ?: 0)
        result = 31 * result + (eventReminder?.hashCode() ?: 0)
        result = 31 * result + (isSuspended?.hashCode() ?: 0)
        result = 31 * result + (isListedToday?.hashCode() ?: 0)
        // The fields declared in this class follow the inherited ones, in the same order used by
        // equals and updateWith.
        result = 31 * result + (adrClose?.hashCode() ?: 0)
        result = 31 * result + (adrChangePercent?.hashCode() ?: 0)
        result = 31 * result + (peRatio?.hashCode() ?: 0)
        result = 31 * result + (estimatePeRatio?.hashCode() ?: 0)
        result = 31 * result + (percentYield?.hashCode() ?: 0)
        result = 31 * result + (estimatePercentYield?.hashCode() ?: 0)
        result = 31 * result + (shortSellRatio?.hashCode() ?: 0)
        result = 31 * result + (shortSellTurnover?.hashCode() ?: 0)
        result = 31 * result + (shortSellDate?.hashCode() ?: 0)
        result = 31 * result + (fluctuation?.hashCode() ?: 0)
        result = 31 * result + (exePrice?.hashCode() ?: 0)
        result = 31 * result + (dps?.hashCode() ?: 0)
        result = 31 * result + (nav?.hashCode() ?: 0)
        result = 31 * result + (iv?.hashCode() ?: 0)
        result = 31 * result + (effectiveGearing?.hashCode() ?: 0)
        result = 31 * result + (gearingRatio?.hashCode() ?: 0)
        result = 31 * result + (premium?.hashCode() ?: 0)
        result = 31 * result + (delta?.hashCode() ?: 0)
        result = 31 * result + (outQty?.hashCode() ?: 0)
        result = 31 * result + (outQtyPercent?.hashCode() ?: 0)
        result = 31 * result + (perMoneyness?.hashCode() ?: 0)
        result = 31 * result + (availableTrDays?.hashCode() ?: 0)
        result = 31 * result + (lastTradeDate?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        result = 31 * result + (callPrice?.hashCode() ?: 0)
        result = 31 * result + (percentChangeToCall?.hashCode() ?: 0)
        result = 31 * result + (changeToCall?.hashCode() ?: 0)
        result = 31 * result + (isCalled?.hashCode() ?: 0)
        result = 31 * result + (entitledRatio?.hashCode() ?: 0)
        result = 31 * result + (casStatus?.hashCode() ?: 0)
        result = 31 * result + (posCasDirection?.hashCode() ?: 0)
        result = 31 * result + (casRefPrice?.hashCode() ?: 0)
        result = 31 * result + (casRefPriceUpperLimit?.hashCode() ?: 0)
        result = 31 * result + (casRefPriceLowerLimit?.hashCode() ?: 0)
        result = 31 * result + (posCasBalanceQty?.hashCode() ?: 0)
        result = 31 * result + (posStatus?.hashCode() ?: 0)
        result = 31 * result + (posRefPrice?.hashCode() ?: 0)
        result = 31 * result + (posBidUpperPrice?.hashCode() ?: 0)
        result = 31 * result + (posBidLowerPrice?.hashCode() ?: 0)
        result = 31 * result + (posAskUpperPrice?.hashCode() ?: 0)
        result = 31 * result + (posAskLowerPrice?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow instead of failing, so after seventy-five
        // multiply-and-add steps the result can be any Int, including a negative one.
        return result
    }
}
