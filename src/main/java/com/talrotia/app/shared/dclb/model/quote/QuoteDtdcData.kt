/*
 * Builds a quote record from a field-keyed push map and merges later pushes into it; the map
 * conversion returns null unless field "1" equals the stock's server request format, and
 * updateWith copies only non-null fields from a record with the same stock code, mutating and
 * returning the receiver.
 */
package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.util.toDclFieldKey

data class QuoteDtdcData (
    val stockCode: StockCode,
    // 34
    var nominal: Double? = null,
    // 40
    var change: Double? = null,
    // 36
    var percentChange: Double? = null,
    // 85
    var currency: String? = null
) {
    fun updateWith(other: QuoteDtdcData?): QuoteDtdcData {
        if (other == null) return this
        if (stockCode != other.stockCode) return this
        other.nominal?.let { this.nominal = it }
        other.change?.let { this.change = it }
        other.percentChange?.let { this.percentChange = it }
        other.currency?.let { this.currency = it }
        return this
    }

}

fun Map<String, Any>.toQuoteDtdcData(stockCode: StockCode): QuoteDtdcData?{

    val itemData = this
    val pushStockCode = itemData[toDclFieldKey("1")] as? String
    if (stockCode.stringInServerRequestFormat != pushStockCode) return null

    // Safe casts give null for any other type, so an Int value here leaves nominal null.
    val nominal = itemData[toDclFieldKey("34")] as? Double
    val change = itemData[toDclFieldKey("40")] as? Double
    val percentChange = itemData[toDclFieldKey("36")] as? Double
    // Only the literal "()" is removed, so "EUR()" becomes "EUR" while "(EUR)" stays unchanged.
    val currency = (itemData[toDclFieldKey("85")] as? String)?.replace("()","")
    return QuoteDtdcData(stockCode, nominal, change, percentChange, currency)
}
