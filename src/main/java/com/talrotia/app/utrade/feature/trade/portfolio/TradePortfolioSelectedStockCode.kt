package com.talrotia.app.utrade.feature.trade.portfolio

import com.talrotia.app.shared.dclb.model.StockCode

/**
 * Stock selected in the portfolio list, together with the index of its portfolio record.
 */
class TradePortfolioSelectedStockCode(
    val stockCode: StockCode,
    private val recordIndex: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (other !is TradePortfolioSelectedStockCode) return false
        // Two records of one stock are unequal. A null index matches only another null.
        return stockCode == other.stockCode && recordIndex == other.recordIndex
    }

    /**
     * Agrees with `equals`, and a null index hashes as 0.
     */
    override fun hashCode(): Int = stockCode.hashCode() * 31 + (recordIndex?.hashCode() ?: 0)
}
