/*
 * Holds one stock's full-chart quote in mutable nullable fields and merges partial updates into it
 * in place. updateWith copies each non-null field from a newer snapshot of the same stock and
 * returns the same instance. A snapshot for another stock, or a null one, changes nothing.
 */
package com.talrotia.app.shared.dclb.model

/**
 * Stock quote data shown in the full chart
 */

internal data class FullChartStockData(
    val stockCode: StockCode,
    var nominal: Double? = null,
    var percentChange: Double? = null,
    var change: Double? = null,
    var open: Double? = null,
    var high: Double? = null,
    var low: Double? = null,
    var close: Double? = null,
    var mthHigh: Double? = null,
    var mthLow: Double? = null,
    var wk52High: Double? = null,
    var wk52Low: Double? = null,
    var currency: String? = null,
    var turnover: Double? = null,
    var volume: Double? = null,
    var tranNo: Double? = null
) {
    /** Update current object with non-null value properties of a given object **/
    fun updateWith(newStockData: FullChartStockData?): FullChartStockData {
        // A null update leaves every field as it was.
        if(newStockData == null) return this

        // ignore data that belongs to a different stock
        if(this.stockCode != newStockData.stockCode) return this

        // A field is copied only when the update carries a value, so a partial update never erases
        // a known one. For example, current high 10.0 with an update of high null and low 9.5
        // keeps high 10.0 and sets low 9.5.
        newStockData.nominal?.let { this.nominal = newStockData.nominal }
        newStockData.percentChange?.let { this.percentChange = newStockData.percentChange }
        newStockData.change?.let { this.change = newStockData.change }
        newStockData.open?.let { this.open = newStockData.open }
        newStockData.high?.let { this.high = newStockData.high }
        newStockData.low?.let { this.low = newStockData.low }
        newStockData.close?.let { this.close = newStockData.close }
        newStockData.mthHigh?.let { this.mthHigh = newStockData.mthHigh }
        newStockData.mthLow?.let { this.mthLow = newStockData.mthLow }
        newStockData.wk52High?.let { this.wk52High = newStockData.wk52High }
        newStockData.wk52Low?.let { this.wk52Low = newStockData.wk52Low }
        newStockData.currency?.let { this.currency = newStockData.currency }
        newStockData.turnover?.let { this.turnover = newStockData.turnover }
        newStockData.volume?.let { this.volume = newStockData.volume }
        newStockData.tranNo?.let { this.tranNo = newStockData.tranNo }

        // Returns the receiver itself, so every holder of this instance sees the merged values.
        return this
    }
}
