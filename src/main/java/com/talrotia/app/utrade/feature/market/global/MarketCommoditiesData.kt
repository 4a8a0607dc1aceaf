/*
 * Holds the mutable quote fields for one commodity and merges partial updates into them in place.
 */
package com.talrotia.app.utrade.feature.market.global

data class MarketCommoditiesData(
    val commoditiesOptions: MarketCommoditiesOptions,
    var nominal: Double? = null,
    var bid: Double? = null,
    var ask: Double? = null,
    var low: Double? = null,
    var high: Double? = null,
) {
    /**
     * Mutates and returns this same instance. A null update, or one for another commodity, changes
     * nothing. Only non-null fields overwrite, so if bid is 1900.5 and the update has bid null and
     * ask 1901.0, bid stays 1900.5 and ask becomes 1901.0.
     */
    fun updateWith(other: MarketCommoditiesData?): MarketCommoditiesData {
        other ?: return this
        if (other.commoditiesOptions != commoditiesOptions) return this
        other.nominal?.let {
            nominal = it
        }
        other.bid?.let {
            bid = it
        }
        other.ask?.let {
            ask = it
        }
        other.low?.let {
            low = it
        }
        other.high?.let {
            high = it
        }
        return this
    }
}
