/*
 * Pairs an optional market code with a stock code, joining them with a dot for storage or display
 * and splitting such strings back.
 */
package com.talrotia.app.utrade.shared.api.model

class StockCode(
    var marketCode: String?,
    var stockCode: String
) {
    fun toMarketWithStockCodeString(): String {
        // A null or empty market yields the bare code, which parses back with a null market.
        return if (marketCode.isNullOrEmpty()) {
            stockCode
        } else {
            "$marketCode.$stockCode"
        }
    }

    /**
     * Example: ("SZ-A", "000001") displays as "SZ.000001".
     */
    fun toDisplayedStockCode(): String {
        return if (marketCode.isNullOrEmpty()) {
            stockCode
        } else if (marketCode == "SHA") {
            "SH.$stockCode"
        } else if (marketCode == "SZ-A") {
            "SZ.$stockCode"
        } else {
            "$marketCode.$stockCode"
        }
    }

    companion object {
        fun fromMarketWithStockCodeString(marketWithStockCode: String): StockCode {
            // Splits at the last dot, so "A.B.123" gives market "A.B" and stock "123".
            val dotIdx = marketWithStockCode.lastIndexOf('.')
            return if (dotIdx == -1) {
                StockCode(null, marketWithStockCode)
            } else {
                val marketCode = marketWithStockCode.substring(0, dotIdx)
                val stockCode = marketWithStockCode.substring(dotIdx + 1)
                StockCode(marketCode, stockCode)
            }
        }
    }
}
