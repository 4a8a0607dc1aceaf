/*
 * Builds MarketAdrData from a map of fields and merges partial updates into an existing instance.
 * toMarketAdrData reads each figure from its own field key. updateWith then lays each later
 * partial snapshot over the existing values, field by field, in place.
 */
@file:JvmName("MarketAdrDataKt")

package com.talrotia.app.shared.dclb.model

import android.content.Context
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.dclb.util.getDclNameField
import com.talrotia.app.shared.dclb.util.toDclFieldKey

fun Map<String, *>.toMarketAdrData(context: Context, stockCode: StockCode): MarketAdrData {
    val locale = context.getCurrentAppLocale()
    return MarketAdrData(
        stockCode = stockCode,
        name = getDclNameField(locale),
        nominal = this["34".toDclFieldKey()] as? Double,
        percentChange = this["36".toDclFieldKey()] as? Double,
        close = this["49".toDclFieldKey()] as? Double,
        adrCloseHkd = this["90".toDclFieldKey()] as? Double,
        adrPercentChange = this["91".toDclFieldKey()] as? Double,
        premium = this["107".toDclFieldKey()] as? Double
    )
}

/**
 * Changes and returns the receiver, and the generic T keeps the caller's subclass type. Only
 * non-null fields of other are copied, so a null never clears a value: with close 10.0, an update
 * with close null and nominal 5.0 leaves close 10.0 and sets nominal 5.0.
 */
fun <T : MarketAdrData> T.updateWith(other: MarketAdrData?): T {
    if (other == null) return this
    // An update for another stock code is ignored and returns the receiver unchanged.
    if (stockCode != other.stockCode) return this
    if (other.name != null) {
        name = other.name
    }
    if (other.nominal != null) {
        nominal = other.nominal
    }
    if (other.percentChange != null) {
        percentChange = other.percentChange
    }
    if (other.close != null) {
        close = other.close
    }
    if (other.adrCloseHkd != null) {
        adrCloseHkd = other.adrCloseHkd
    }
    if (other.adrPercentChange != null) {
        adrPercentChange = other.adrPercentChange
    }
    if (other.premium != null) {
        premium = other.premium
    }

    return this
}
