@file:JvmName("QuoteWarrantCbbcDataKt")

package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.util.getDclNameField
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.nsscore.context.storage.model.VcmTriggerQueue

/**
 * Any missing field, or one stored as another type, becomes null rather than throwing.
 * isSuspended is true only when the field is exactly the string "1". isVcmStatusOn is null when
 * field "422" is absent or is not a VcmTriggerQueue.
 */
fun Map<String, Any?>.toQuoteWarrantCbbcData(
    appLocale: AppLocale,
    stockCode: StockCode,
    isListedToday: Boolean? = null,
) = QuoteWarrantCbbcData(
    stockCode = stockCode,
    name = getDclNameField(appLocale),
    nominal = this[toDclFieldKey("34")] as? Double,
    change = this[toDclFieldKey("40")] as? Double,
    percentChange = this[toDclFieldKey("36")] as? Double,
    high = this[toDclFieldKey("41")] as? Double,
    low = this[toDclFieldKey("42")] as? Double,
    w52High = this[toDclFieldKey("11")] as? Double,
    mthHigh = this[toDclFieldKey("9")] as? Double,
    w52Low = this[toDclFieldKey("12")] as? Double,
    mthLow = this[toDclFieldKey("10")] as? Double,
    volume = this[toDclFieldKey("38")] as? Double,
    turnover = this[toDclFieldKey("37")] as? Double,
    exercisePrice = this[toDclFieldKey("20")] as? Double,
    percentIv = this[toDclFieldKey("64")] as? Double,
    perMoneyness = this[toDclFieldKey("200")] as? Double,
    delta = this[toDclFieldKey("66")] as? Double,
    perPremium = this[toDclFieldKey("79")] as? Double,
    egr = this[toDclFieldKey("68")] as? Double,
    outQuantity = this[toDclFieldKey("75")] as? Double,
    perOutQuantity = this[toDclFieldKey("76")] as? Double,
    entitleR = this[toDclFieldKey("22")] as? Double,
    availableTradingDay = this[toDclFieldKey("80")] as? Double,
    lastTradeDay = this[toDclFieldKey("70")] as? String,
    isSuspended = this[toDclFieldKey("286")] as? String == "1",
    eventStatus = this[toDclFieldKey("223")] as? String,
    isVcmStatusOn = (this[toDclFieldKey("422")] as? VcmTriggerQueue)?.isTriggering,
    isListedToday = isListedToday,
)
