/*
 * Turns a pushed field map into underlying quote data, keyed either by a StockCode or by a plain
 * code String. Both functions return null unless the map's code field matches the requested code,
 * and both read the same keys for name and prices.
 */
package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.util.getDclNameField
import com.talrotia.app.shared.dclb.util.toDclFieldKey

fun Map<String, Any?>.toQuoteUnderlyingData(
    appLocale: AppLocale,
    stockCode: StockCode,
): QuoteUnderlyingData? {
    if (stockCode.stringInServerRequestFormat != this[toDclFieldKey("1")] as? String) return null
    val name = getDclNameField(appLocale)
    // Price values that are absent or not Double stay null rather than throwing.
    val nominal = this[toDclFieldKey("34")] as? Double
    val close = this[toDclFieldKey("49")] as? Double
    val change = this[toDclFieldKey("40")] as? Double
    val percentChange = this[toDclFieldKey("36")] as? Double

    return QuoteUnderlyingData(
        stockCode = stockCode,
        name = name,
        nominal = nominal,
        close = close,
        change = change,
        percentChange = percentChange
    )
}

fun Map<String, Any?>.toOtherUnderlyingData(
    appLocale: AppLocale,
    code: String,
): OtherUnderlyingData? {
    // A missing or non-String code field casts to null, which can never equal the non-null code,
    // so the map is rejected.
    if (code != this[toDclFieldKey("1")] as? String) return null
    val name = getDclNameField(appLocale)
    val nominal = this[toDclFieldKey("34")] as? Double
    val close = this[toDclFieldKey("49")] as? Double
    val change = this[toDclFieldKey("40")] as? Double
    val percentChange = this[toDclFieldKey("36")] as? Double

    return OtherUnderlyingData(
        code = code,
        name = name,
        nominal = nominal,
        close = close,
        change = change,
        percentChange = percentChange,
    )
}
