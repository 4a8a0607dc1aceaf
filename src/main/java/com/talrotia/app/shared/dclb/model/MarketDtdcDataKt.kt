/*
 * Builds MarketDtdcData from a map of fields and merges partial updates into an existing instance,
 * field by field.
 */
@file:JvmName("MarketDtdcDataKt")

package com.talrotia.app.shared.dclb.model

import android.content.Context
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.dclb.util.getDclNameField
import com.talrotia.app.shared.dclb.util.toDclFieldKey

fun Map<String, *>.toMarketDtdcData(context: Context, stockCode: StockCode): MarketDtdcData {
    val locale = context.getCurrentAppLocale()
    return MarketDtdcData(
        stockCode = stockCode,
        name = getDclNameField(locale),
        nominal = this["34".toDclFieldKey()] as? Double,
        percentChange = this["36".toDclFieldKey()] as? Double,
        change = this["40".toDclFieldKey()] as? Double,
        close = this["49".toDclFieldKey()] as? Double,
        percentPremium = this["559".toDclFieldKey()] as? Double,
    )
}

/**
 * Returns the receiver itself, changed in place, not a copy. A null other, or one with a different
 * stock code, leaves it unchanged.
 */
fun MarketDtdcData.updateWith(other: MarketDtdcData?): MarketDtdcData {
    if (other == null) return this
    if (stockCode != other.stockCode) return this

    // Only non-null values overwrite. An update that holds only close 12.0 therefore keeps the
    // earlier name and nominal.
    other.name?.let { this.name = it }
    other.nominal?.let { this.nominal = it }
    other.percentChange?.let { this.percentChange = it }
    other.change?.let { this.change = it }
    other.close?.let { this.close = it }
    other.percentPremium?.let { this.percentPremium = it }

    return this
}
