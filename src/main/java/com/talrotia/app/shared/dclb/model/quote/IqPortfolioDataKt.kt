/*
 * Builds IqPortfolioStockData from a map of data core fields and merges newer snapshots into an
 * existing instance. toIQPortfolioStockData reads each value by field id and casts it with as?, so
 * a missing or wrongly typed value becomes null. updateWith then copies only non-null values from
 * the newer object, so a partial snapshot keeps earlier data.
 */
@file:JvmName("IqPortfolioDataKt")

package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.util.getDclNameField
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.nsscore.context.storage.model.VcmTriggerQueue

// The numeric strings are data core field ids.
fun Map<String, Any?>.toIQPortfolioStockData(
    appLocale: AppLocale,
    stockCode: StockCode,
    isListedToday: Boolean?,
    isFinStatus: Boolean? = null,
) = IqPortfolioStockData(
    stockCode = stockCode,
    name = getDclNameField(appLocale),
    nominal = this[toDclFieldKey("34")] as? Double,
    change = this[toDclFieldKey("36")] as? Double,
    percentChange = this[toDclFieldKey("40")] as? Double,
    high = this[toDclFieldKey("41")] as? Double,
    low = this[toDclFieldKey("42")] as? Double,
    w52High = this[toDclFieldKey("11")] as? Double,
    w52Low = this[toDclFieldKey("12")] as? Double,
    mthHigh = this[toDclFieldKey("9")] as? Double,
    mthLow = this[toDclFieldKey("10")] as? Double,
    isSuspended = (this[toDclFieldKey("286")] as? String) == "1",
    isVcmStatusOn = (this[toDclFieldKey("422")] as? VcmTriggerQueue)?.isTriggering(),
    eventStatus = this[toDclFieldKey("223")] as? String,
    isListedToday = isListedToday,
    isFinStatus = isFinStatus,
)

/**
 * Mutates and returns the same instance, so callers may chain it. For example, if this.nominal is
 * 10.5 and other.nominal is null, 10.5 stays.
 */
fun IqPortfolioStockData.updateWith(other: IqPortfolioStockData?): IqPortfolioStockData {
    if (other == null) return this
    if (stockCode != other.stockCode) return this

    other.name?.let { this.name = it }
    other.nominal?.let { this.nominal = it }
    other.percentChange?.let { this.percentChange = it }
    other.change?.let { this.change = it }
    other.high?.let { this.high = it }
    other.low?.let { this.low = it }
    other.w52High?.let { this.w52High = it }
    other.w52Low?.let { this.w52Low = it }
    other.mthHigh?.let { this.mthHigh = it }
    other.mthLow?.let { this.mthLow = it }
    // toIQPortfolioStockData sets isSuspended to false when field 286 is absent or not "1", so a
    // snapshot built there always overwrites this flag.
    other.isSuspended?.let { this.isSuspended = it }
    other.isVcmStatusOn?.let { this.isVcmStatusOn = it }
    other.eventStatus?.let { this.eventStatus = it }
    other.isListedToday?.let { this.isListedToday = it }
    other.isFinStatus?.let { this.isFinStatus = it }
    // toIQPortfolioStockData does not pass holdingShares, avgPrice or handlingFee, so these change
    // only when other gets them some other way.
    other.holdingShares?.let { this.holdingShares = it }
    other.avgPrice?.let { this.avgPrice = it }
    other.handlingFee?.let { this.handlingFee = it }
    return this
}
