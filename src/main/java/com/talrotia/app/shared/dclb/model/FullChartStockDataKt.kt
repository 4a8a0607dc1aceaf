/*
 * Builds a FullChartStockData from a server field map keyed by toDclFieldKey of numeric field
 * identifiers. It first checks that the map belongs to the requested stock.
 */
package com.talrotia.app.shared.dclb.model

import com.talrotia.app.shared.dclb.util.toDclFieldKey

internal fun Map<String, Any>.toFullChartStockData(stockCode: StockCode): FullChartStockData? {
    // Ignore data whose stock code differs from the requested one
    val stockCodeInServerRequestFormat = stockCode.stringInServerRequestFormat
    // The value under field "1" must be a String equal to the code's server request form. A
    // missing or non-String value also fails, and null is returned.
    if (stockCodeInServerRequestFormat != this["1".toDclFieldKey()] as? String) {
        return null
    }

    // Each field is read with a safe cast, so an absent key or a value of another type, such as an
    // Int, becomes null instead of throwing. Passed to updateWith, that null keeps the earlier
    // value. The currency has every "()" removed, so "HKD()" becomes "HKD".
    return FullChartStockData(
        stockCode = stockCode,
        nominal = this["34".toDclFieldKey()] as? Double,
        percentChange = this["36".toDclFieldKey()] as? Double,
        change = this["40".toDclFieldKey()] as? Double,
        open = this["54".toDclFieldKey()] as? Double,
        high = this["41".toDclFieldKey()] as? Double,
        low = this["42".toDclFieldKey()] as? Double,
        close = this["49".toDclFieldKey()] as? Double,
        mthHigh = this["9".toDclFieldKey()] as? Double,
        mthLow = this["10".toDclFieldKey()] as? Double,
        wk52High = this["11".toDclFieldKey()] as? Double,
        wk52Low = this["12".toDclFieldKey()] as? Double,
        currency = (this["85".toDclFieldKey()] as? String)?.replace("()", ""),
        turnover = this["37".toDclFieldKey()] as? Double,
        volume = this["38".toDclFieldKey()] as? Double,
        tranNo = this["39".toDclFieldKey()] as? Double,
    )
}
