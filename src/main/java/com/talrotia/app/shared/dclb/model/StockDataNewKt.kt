/*
 * Builds StockDataNew snapshots from raw field maps and merges partial snapshots into existing
 * ones. toStockDataNew reads each field by a numbered key passed through toDclFieldKey and casts
 * it with as?, so a missing key or a value of the wrong type becomes null instead of throwing.
 * updateWith then lets a newer, sparse snapshot overwrite only the fields it carries, so older
 * values survive.
 */
@file:JvmName("StockDataNewKt")

package com.talrotia.app.shared.dclb.model

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.util.getDclNameField
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.nsscore.context.storage.model.VcmTriggerQueue

/**
 * isSuspended is never null here. It is true only when the value equals the string "1", and false
 * for a missing key or any other value, so a later updateWith always overwrites it. isVcmStatusOn
 * stays null unless the value is a VcmTriggerQueue.
 */
fun Map<String, Any>.toStockDataNew(
    appLocale: AppLocale,
    stockCode: StockCode,
    isListedToday: Boolean?,
    isFinStatus: Boolean? = null
) = StockDataNew(
    stockCode = stockCode,
    name = getDclNameField(appLocale = appLocale),
    nominal = this["34".toDclFieldKey()] as? Double,
    close = this["49".toDclFieldKey()] as? Double,
    percentChange = this["36".toDclFieldKey()] as? Double,
    change = this["40".toDclFieldKey()] as? Double,
    high = this["41".toDclFieldKey()] as? Double,
    low = this["42".toDclFieldKey()] as? Double,
    w52High = this["11".toDclFieldKey()] as? Double,
    w52Low = this["12".toDclFieldKey()] as? Double,
    mthHigh = this["9".toDclFieldKey()] as? Double,
    mthLow = this["10".toDclFieldKey()] as? Double,
    turnover = this["37".toDclFieldKey()] as? Double,
    isSuspended = this["286".toDclFieldKey()] == "1",
    isVcmStatusOn = (this["422".toDclFieldKey()] as? VcmTriggerQueue)?.isTriggering(),
    eventStatus = this["223".toDclFieldKey()] as? String,
    isListedToday = isListedToday,
    isFinStatus = isFinStatus
)

// Copies the non-null values of other onto this when both refer to the same stock.
fun <T : StockDataNew> T.updateWith(other: StockDataNew?): T {
    // Inside apply, bare names refer to other and this@updateWith is the receiver. A null other or
    // a different stock code leaves the receiver untouched.
    other?.apply {
        if (stockCode == this@updateWith.stockCode) {
            this@updateWith.name = name ?: this@updateWith.name
            this@updateWith.nominal = nominal ?: this@updateWith.nominal
            this@updateWith.close = close ?: this@updateWith.close
            this@updateWith.percentChange = percentChange ?: this@updateWith.percentChange
            this@updateWith.change = change ?: this@updateWith.change
            this@updateWith.high = high ?: this@updateWith.high
            this@updateWith.low = low ?: this@updateWith.low
            this@updateWith.w52High = w52High ?: this@updateWith.w52High
            this@updateWith.w52Low = w52Low ?: this@updateWith.w52Low
            this@updateWith.mthHigh = mthHigh ?: this@updateWith.mthHigh
            this@updateWith.mthLow = mthLow ?: this@updateWith.mthLow
            this@updateWith.turnover = turnover ?: this@updateWith.turnover
            this@updateWith.isSuspended = isSuspended ?: this@updateWith.isSuspended
            this@updateWith.isVcmStatusOn = isVcmStatusOn ?: this@updateWith.isVcmStatusOn
            this@updateWith.eventStatus = eventStatus ?: this@updateWith.eventStatus
            this@updateWith.isListedToday = isListedToday ?: this@updateWith.isListedToday
            this@updateWith.isFinStatus = isFinStatus ?: this@updateWith.isFinStatus
        }
    }
    // Returns the same mutated instance typed as T, so the result keeps its subclass type for
    // chaining.
    return this
}
