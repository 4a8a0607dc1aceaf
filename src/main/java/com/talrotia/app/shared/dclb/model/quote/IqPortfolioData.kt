/*
 * Holds one stock's portfolio entry in mutable fields and merges partial updates into it in place.
 */
package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.dclb.model.StockCode

data class IqPortfolioData(
    val stockCode: StockCode,
    var holdingShares: Double? = null,
    var avgPrice: Double? = null,
    var handlingFee: Double? = null,
    var date: String? = null,
    var remarks: String? = null,
    var orderNumber: String? = null,
) {
    /**
     * Copies each non-null field of other onto this and returns this, so a null in other never
     * clears a value; a null other or another stockCode changes nothing.
     */
    fun updateWith(other: IqPortfolioData?): IqPortfolioData {
        if (other == null) return this
        if (stockCode != other.stockCode) return this

        other.holdingShares?.let { this.holdingShares = it }
        other.avgPrice?.let { this.avgPrice = it }
        other.handlingFee?.let { this.handlingFee = it }
        other.date?.let { this.date = it }
        other.remarks?.let { this.remarks = it }
        other.orderNumber?.let { this.orderNumber = it }

        return this
    }
}
