/*
 * Builds a TradePortfolioMultiQuoteData from a field map, reading each value under a numeric
 * string passed through toDclFieldKey.
 */
package com.talrotia.app.shared.dclb.model

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.util.getDclNameField
import com.talrotia.app.shared.dclb.util.toDclFieldKey

// Returns null when the record carries no stock code.
fun Map<String, *>.toTradePortfolioMultiQuoteData(
    appLocale: AppLocale
): TradePortfolioMultiQuoteData? {
    // Both volume lookups run before the code check. A missing key gives a null volume.
    val exFlag = this["443".toDclFieldKey()]?.toBidAskQuantity()
    val exAskFlag = this["444".toDclFieldKey()]?.toBidAskQuantity()
    // A value under this key that is not a String also returns null.
    val code = this["1".toDclFieldKey()] as? String ?: return null
    // Each as? Double gives null instead of throwing when the value has another type, such as Int.
    // Currency has every literal "()" removed, so "X()" becomes "X".
    val update = TradePortfolioMultiQuoteData(
        code = code,
        name = getDclNameField(appLocale),
        currency = (this["85".toDclFieldKey()] as? String)?.replace("()",""),
        nominal = this["34".toDclFieldKey()] as? Double,
        previousClose = this["49".toDclFieldKey()] as? Double,
        bid = this["53".toDclFieldKey()] as? Double,
        bidVolume = exFlag?.volume,
        ask = this["52".toDclFieldKey()] as? Double,
        askVolume = exAskFlag?.volume
    )
    return update
}
