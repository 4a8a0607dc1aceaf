/*
 * Holds one stock's quote fields and merges partial updates into them in place. stockCode is
 * fixed, and every other field is a nullable var.
 */
package com.talrotia.app.shared.dclb.model

data class TradePortfolioDetailData(
    val stockCode: StockCode,
    var currency: String? = null,
    var nominal: Double? = null,
    var chg: Double? = null,
    var chgPercent: Double? = null,
    var previousClose: Double? = null,
    var ask: Double? = null,
    var askVolume: Double? = null,
    var askSize: Double? = null,
    var bid: Double? = null,
    var bidVolume: Double? = null,
    var bidSize: Double? = null
) {
    /**
     * Mutates and returns this same instance, not a copy. A null update, or one with a different
     * stockCode, changes nothing. Example: an update with bid 10.5 and ask null sets bid to 10.5
     * and keeps the current ask.
     */
    fun updateWith(other: TradePortfolioDetailData?): TradePortfolioDetailData {
        if (other == null) {
            return this
        }
        if (stockCode != other.stockCode) {
            return this
        }
        other.currency?.let { currency = it }
        other.nominal?.let { nominal = it }
        other.chg?.let { chg = it }
        other.chgPercent?.let { chgPercent = it }
        other.previousClose?.let { previousClose = it }
        other.ask?.let { ask = it }
        other.askVolume?.let { askVolume = it }
        other.askSize?.let { askSize = it }
        other.bid?.let { bid = it }
        other.bidVolume?.let { bidVolume = it }
        other.bidSize?.let { bidSize = it }
        return this
    }
}
