/*
 * Holds one code's quote snapshot and merges partial updates into it in place. equals and hashCode
 * use the code and all eight optional fields, so two snapshots match only when every field agrees.
 */
package com.talrotia.app.shared.dclb.model

class TradePortfolioMultiQuoteData(
    var code: String,
    var name: String? = null,
    var currency: String? = null,
    var nominal: Double? = null,
    var previousClose: Double? = null,
    var bid: Double? = null,
    var bidVolume: Double? = null,
    var ask: Double? = null,
    var askVolume: Double? = null
) {
    // The code contributes to the hash twice.
    override fun hashCode(): Int {
        // With only code set and hash h, the result is 32·h·31^8 with Int wraparound. The first
        // two steps give 32h, and each of the eight null fields multiplies by 31 and adds 0.
        var result = code.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (nominal?.hashCode() ?: 0)
        result = 31 * result + (previousClose?.hashCode() ?: 0)
        result = 31 * result + (bid?.hashCode() ?: 0)
        result = 31 * result + (bidVolume?.hashCode() ?: 0)
        result = 31 * result + (ask?.hashCode() ?: 0)
        result = 31 * result + (askVolume?.hashCode() ?: 0)
        return result
    }

    /**
     * A null field equals a null field, so two records with the same code and nothing else set are
     * equal. A different type or code returns false before the full comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TradePortfolioMultiQuoteData) {
            return false
        }
        if (code != other.code) {
            return false
        }
        return code == other.code &&
            name == other.name &&
            currency == other.currency &&
            nominal == other.nominal &&
            previousClose == other.previousClose &&
            bid == other.bid &&
            bidVolume == other.bidVolume &&
            ask == other.ask &&
            askVolume == other.askVolume
    }

    /**
     * Non-null fields of other overwrite this, and null fields keep the current value. A null
     * other, or a different code, returns this unchanged. Example: other with name null and bid
     * 2.0 keeps the name and sets bid to 2.0.
     */
    fun updateWith(other: TradePortfolioMultiQuoteData?): TradePortfolioMultiQuoteData {
        if (other == null) {
            return this
        }
        if (code != other.code) {
            return this
        }
        other.name?.let { name = it }
        other.currency?.let { currency = it }
        other.nominal?.let { nominal = it }
        other.previousClose?.let { previousClose = it }
        other.bid?.let { bid = it }
        other.bidVolume?.let { bidVolume = it }
        other.ask?.let { ask = it }
        other.askVolume?.let { askVolume = it }
        return this
    }
}
