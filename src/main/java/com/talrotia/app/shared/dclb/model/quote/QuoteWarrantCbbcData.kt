/*
 * Holds one quote record for a stock code, with every other field nullable so that a partial
 * update can carry only the values it has. updateWith merges such a partial record into this
 * mutable instance in place and returns that same instance.
 */
package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.dclb.model.StockCode

/**
 * stockCode is the only val and is the key that updateWith matches on; all other fields are var so
 * the merge can overwrite them directly.
 */
data class QuoteWarrantCbbcData(
    val stockCode: StockCode,
    var name: String? = null,
    var nominal: Double? = null,
    var change: Double? = null,
    var percentChange: Double? = null,
    var high: Double? = null,
    var low: Double? = null,
    var w52High: Double? = null,
    var mthHigh: Double? = null,
    var w52Low: Double? = null,
    var mthLow: Double? = null,
    var volume: Double? = null,
    var turnover: Double? = null,
    var exercisePrice: Double? = null,
    var percentIv: Double? = null,
    var perMoneyness: Double? = null,
    var delta: Double? = null,
    var perPremium: Double? = null,
    var egr: Double? = null,
    var outQuantity: Double? = null,
    var perOutQuantity: Double? = null,
    var entitleR: Double? = null,
    var availableTradingDay: Double? = null,
    var lastTradeDay: String? = null,
    var isSuspended: Boolean? = null,
    var eventStatus: String? = null,
    var isVcmStatusOn: Boolean? = null,
    var isListedToday: Boolean? = null
) {
    // Copies every non-null field of other into this, if both refer to the same stock code.
    fun updateWith(other: QuoteWarrantCbbcData?) : QuoteWarrantCbbcData {
        // A null update leaves everything as it was and still returns this, so callers can chain
        // without checking for null.
        if (other == null) {
            return this
        }

        // Matching uses StockCode equality; an update for a different code is ignored rather than
        // rejected.
        if (other.stockCode != this.stockCode) {
            return this
        }

        // Each assignment runs only for a non-null incoming value, so null never clears held data:
        // with high = 1.2, an update with high = null keeps 1.2, while high = 1.3 replaces it. A
        // Boolean false is non-null, so it does overwrite true.
        other.name?.let { n -> this.name = n }
        other.nominal?.let { n -> this.nominal = n }
        other.change?.let { n -> this.change = n }
        other.percentChange?.let { n -> this.percentChange = n }
        other.high?.let { n -> this.high = n }
        other.low?.let { n -> this.low = n }
        other.w52High?.let { n -> this.w52High = n }
        other.mthHigh?.let { n -> this.mthHigh = n }
        other.w52Low?.let { n -> this.w52Low = n }
        other.mthLow?.let { n -> this.mthLow = n }
        other.volume?.let { n -> this.volume = n }
        other.turnover?.let { n -> this.turnover = n }
        other.exercisePrice?.let { n -> this.exercisePrice = n }
        other.percentIv?.let { n -> this.percentIv = n }
        other.perMoneyness?.let { n -> this.perMoneyness = n }
        other.delta?.let { n -> this.delta = n }
        other.perPremium?.let { n -> this.perPremium = n }
        other.egr?.let { n -> this.egr = n }
        other.outQuantity?.let { n -> this.outQuantity = n }
        other.perOutQuantity?.let { n -> this.perOutQuantity = n }
        other.entitleR?.let { n -> this.entitleR = n }
        other.availableTradingDay?.let { n -> this.availableTradingDay = n }
        other.lastTradeDay?.let { n -> this.lastTradeDay = n }
        other.isSuspended?.let { n -> this.isSuspended = n }
        other.eventStatus?.let { n -> this.eventStatus = n }
        other.isVcmStatusOn?.let { n -> this.isVcmStatusOn = n }
        other.isListedToday?.let { n -> this.isListedToday = n }

        // The result is this same object, not a copy, so every holder of the reference sees the
        // merged values.
        return this
    }
}
