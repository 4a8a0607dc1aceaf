/*
 * Holds one stock's ADR quote figures. Every field except the stock code is nullable and mutable,
 * so later updates can fill them in.
 */
package com.talrotia.app.shared.dclb.model

open class MarketAdrData(
    val stockCode: StockCode,
    var name: String? = null,
    var nominal: Double? = null,
    var percentChange: Double? = null,
    var close: Double? = null,
    var adrCloseHkd: Double? = null,
    var adrPercentChange: Double? = null,
    var premium: Double? = null
) {

    /**
     * Always builds a base MarketAdrData, even when called on a subclass, so a subclass's own type
     * and state are not carried over.
     */
    fun copy(): MarketAdrData {
        return MarketAdrData(
            stockCode = stockCode,
            name = name,
            nominal = nominal,
            percentChange = percentChange,
            close = close,
            adrCloseHkd = adrCloseHkd,
            adrPercentChange = adrPercentChange,
            premium = premium
        )
    }

    override fun toString(): String {
        return "MarketAdrData($stockCode: $name, $nominal)"
    }
}
