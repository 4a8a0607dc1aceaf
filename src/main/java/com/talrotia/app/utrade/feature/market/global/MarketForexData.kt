/*
 * Holds the mutable quote fields for one currency pair, identified by its code together with its
 * from and to currencies. Incoming partial snapshots are folded into an existing instance through
 * updateWith.
 */
package com.talrotia.app.utrade.feature.market.global

data class MarketForexData(
    val code: String,
    val fromCurrency: ForexCurrency,
    val toCurrency: ForexCurrency,
    var bid: Double? = null,
    var ask: Double? = null,
    var low: Double? = null,
    var high: Double? = null,
    var percentChange: Double? = null,
    var change: Double? = null,
) {
    /**
     * Merges in place only when code, fromCurrency and toCurrency all match; a mismatch in any of
     * them, or a null update, returns this unchanged. Null fields in the update keep their old
     * values, so an update with percentChange 0.25 and change null sets percentChange to 0.25 and
     * leaves change as it was.
     */
    fun updateWith(other: MarketForexData?): MarketForexData {
        other ?: return this
        if (this.code != other.code) return this
        if (this.fromCurrency != other.fromCurrency) return this
        if (this.toCurrency != other.toCurrency) return this
        other.bid?.let {
            this.bid = it
        }
        other.ask?.let {
            this.ask = it
        }
        other.low?.let {
            this.low = it
        }
        other.high?.let {
            this.high = it
        }
        other.percentChange?.let {
            this.percentChange = it
        }
        other.change?.let {
            this.change = it
        }
        return this
    }
}
