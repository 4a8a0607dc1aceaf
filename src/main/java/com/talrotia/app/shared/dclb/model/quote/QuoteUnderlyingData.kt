/*
 * Holds the latest quote values of one underlying stock and merges later partial updates into
 * itself.
 */
package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.dclb.model.StockCode

class QuoteUnderlyingData(
    val stockCode: StockCode,
    override var name: String? = null,
    override var nominal: Double? = null,
    override var close: Double? = null,
    override var change: Double? = null,
    override var percentChange: Double? = null,
) : UnderlyingData {
    /**
     * Copies only the non-null fields of other and returns this; a null other, or one for a
     * different stock, leaves it unchanged.
     */
    fun updateWith(other: QuoteUnderlyingData?): QuoteUnderlyingData = apply {
        if (other == null) return this
        if (other.stockCode != stockCode) return this

        other.name?.let { name = it }
        other.nominal?.let { nominal = it }
        other.close?.let { close = it }
        other.change?.let { change = it }
        other.percentChange?.let { percentChange = it }
    }
}
