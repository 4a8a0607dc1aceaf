/*
 * Models one portfolio position as mutable nullable fields keyed by a fixed stockCode. Market
 * value and unrealized profit or loss are recomputed from those fields on every read, so they
 * follow later updates, and updateWith merges a partial record for the same stock into this
 * instance in place.
 */
package com.talrotia.app.shared.dclb.model

data class TradePortfolioData(
    val stockCode: StockCode,
    var stockName: String? = null,
    var stockOnHand: Double? = null,
    var nominal: Double? = null,
    var currency: String? = null,
    var exchangeCode: String? = null,
    var exchangeRate: Double? = null,
    var previousClose: Double? = null,
    var referenceCost: Double? = null,
    var bid: Double? = null,
    var ask: Double? = null,
    var recordIndex: Int? = null
) {

    // Values that are null or NaN are treated as missing and yield null.
    val marketValue: Double?
        get() {
            val n = nominal?.takeIf { !it.isNaN() } ?: return null
            val q = stockOnHand?.takeIf { !it.isNaN() } ?: return null
            // For example, nominal 10.0 and stockOnHand 200.0 give 2000.0.
            return n * q
        }

    /**
     * Scales marketValue by exchangeRate, so the example above at a rate of 7.8 gives 15600.0.
     */
    val marketValueInHKD: Double?
        get() {
            val r = exchangeRate?.takeIf { !it.isNaN() } ?: return null
            val m = marketValue?.takeIf { !it.isNaN() } ?: return null
            return m * r
        }

    val unrealizedPL: Double?
        get() {
            val n = nominal?.takeIf { !it.isNaN() } ?: return null
            val c = referenceCost?.takeIf { !it.isNaN() } ?: return null
            val q = stockOnHand?.takeIf { !it.isNaN() } ?: return null
            // Nominal 10.0, cost 8.0 and 200 held give 400.0; a nominal below cost gives a
            // negative result.
            return (n - c) * q
        }

    val unrealizedPLInHKD: Double?
        get() {
            val r = exchangeRate?.takeIf { !it.isNaN() } ?: return null
            val pl = unrealizedPL?.takeIf { !it.isNaN() } ?: return null
            return pl * r
        }

    /**
     * Mutates and returns this rather than a new object; null fields in other keep the current
     * values.
     */
    fun updateWith(other: TradePortfolioData?): TradePortfolioData {
        if (other == null) return this
        // A record for a different stockCode is ignored, leaving every field unchanged.
        if (stockCode != other.stockCode) return this

        other.stockName?.takeIf { it.isNotEmpty() }?.let { stockName = it }

        other.stockOnHand?.let { stockOnHand = it }
        other.nominal?.let { nominal = it }
        other.currency?.takeIf { it.isNotEmpty() }?.let { currency = it }
        // Unlike name and currency, an empty exchangeCode still overwrites.
        other.exchangeCode?.let { exchangeCode = it }
        other.exchangeRate?.let { exchangeRate = it }
        other.previousClose?.let { previousClose = it }
        other.referenceCost?.let { referenceCost = it }
        other.bid?.let { bid = it }
        other.ask?.let { ask = it }
        other.recordIndex?.let { recordIndex = it }
        return this
    }

    // Returns a new instance holding the same field values.
    fun copy(): TradePortfolioData = TradePortfolioData(
        stockCode, stockName, stockOnHand, nominal, currency, exchangeCode, exchangeRate,
        previousClose, referenceCost, bid, ask, recordIndex
    )

}
