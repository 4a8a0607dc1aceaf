/*
 * Builds a QuoteUSBasicData for one stock from a map of pushed fields and rejects the map when its
 * code field names another stock. Each value is read through toDclFieldKey and cast with as?, so a
 * missing key or a value of another type becomes null instead of throwing.
 */
package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.util.getDclNameField
import com.talrotia.app.shared.dclb.util.toDclFieldKey

fun Map<String, Any?>.toQuoteUSBasicData(
    appLocale: AppLocale,
    stockCode: StockCode,
    isFinStatus: Boolean?,
): QuoteUSBasicData? {

    // The code field must be present and a String; otherwise the whole map is discarded before any
    // other field is read.
    val pushStockCode = this[toDclFieldKey("1")] as? String ?: return null

    // Pushes for other stocks are dropped, so the caller gets null for both malformed and foreign
    // maps.
    if (pushStockCode != stockCode.stringInServerRequestFormat) {
        return null
    }

    val name = getDclNameField(appLocale)
    val nominal = this[toDclFieldKey("34")] as? Double
    val percentChange = this[toDclFieldKey("36")] as? Double
    val change = this[toDclFieldKey("40")] as? Double
    val field37 = this[toDclFieldKey("37")] as? Double
    val field38 = this[toDclFieldKey("38")] as? Double
    val field54 = this[toDclFieldKey("54")] as? Double
    val field41 = this[toDclFieldKey("41")] as? Double
    val field42 = this[toDclFieldKey("42")] as? Double
    val close = this[toDclFieldKey("49")] as? Double
    val field9 = this[toDclFieldKey("9")] as? Double
    val field10 = this[toDclFieldKey("10")] as? Double
    val field11 = this[toDclFieldKey("11")] as? Double
    val field12 = this[toDclFieldKey("12")] as? Double
    val field18 = this[toDclFieldKey("18")] as? Double
    // Empty parentheses are stripped, so "USD()" becomes "USD"; a missing or non-String value
    // falls back to "USD".
    val currency =
        (this[toDclFieldKey("85")] as? String)?.replace("()", "") ?: "USD"
    val field53 = this[toDclFieldKey("53")] as? Double
    val field52 = this[toDclFieldKey("52")] as? Double
    val dclStkName = this[toDclFieldKey("451")] as? String
    val field55 = this[toDclFieldKey("55")] as? Double
    val field43 = this[toDclFieldKey("43")] as? Double
    val field45 = this[toDclFieldKey("45")] as? Double
    val field465 = this[toDclFieldKey("465")] as? Double
    val field461 = this[toDclFieldKey("461")] as? Double
    val field463 = this[toDclFieldKey("463")] as? Double
    val field459 = this[toDclFieldKey("459")] as? Double
    val field460 = this[toDclFieldKey("460")] as? Double
    val field418 = this[toDclFieldKey("418")] as? Double
    val field5 = this[toDclFieldKey("5")] as? Double
    val field6 = this[toDclFieldKey("6")] as? Double
    val field7 = this[toDclFieldKey("7")] as? Double
    val field8 = this[toDclFieldKey("8")] as? Double
    // Uses toString rather than a cast, so the lot size is kept as text whether it arrived as a
    // number or a string.
    val eqLotSize = this[toDclFieldKey("223")]?.toString()
    // Only the exact String "1" yields true; a missing value or a numeric 1 gives false.
    val isEqual = (this[toDclFieldKey("286")] as? String) == "1"

    // Arguments are positional, so their order must match the QuoteUSBasicData constructor; each
    // null fills a slot this mapping leaves empty.
    return QuoteUSBasicData(
        stockCode,
        name,
        nominal,
        percentChange,
        change,
        field37,
        field38,
        field41,
        field42,
        field54,
        close,
        field9,
        field10,
        field11,
        field12,
        currency,
        null,
        field53,
        null,
        null,
        field52,
        null,
        null,
        field18,
        field418,
        field5,
        field6,
        field7,
        field8,
        null,
        eqLotSize,
        isEqual,
        null,
        dclStkName,
        field55,
        field43,
        field45,
        field465,
        field461,
        field460,
        field463,
        field459,
        isFinStatus,
    )
}
