@file:JvmName("QuoteWarrantCbbcDataKt")

package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.util.getDclNameField
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.nsscore.context.storage.model.VcmTriggerQueue

/**
 * Any missing field, or one stored as another type, becomes null rather than throwing. Date fields
 * are read as Double too. isEnableDayTrading is true only when the field is exactly the string
 * "1". isTriggering is null when field "422" is absent or is not a VcmTriggerQueue.
 */
fun Map<String, Any?>.toQuoteWarrantCbbcData(
    appLocale: AppLocale,
    stockCode: StockCode,
    isListedToday: Boolean?,
) = QuoteWarrantCbbcData(
    stockCode = stockCode,
    name = getDclNameField(appLocale),
    callPrice = this[toDclFieldKey("34")] as? Double,
    ei = this[toDclFieldKey("40")] as? Double,
    strikePrice = this[toDclFieldKey("36")] as? Double,
    ipv = this[toDclFieldKey("41")] as? Double,
    conversionRatio = this[toDclFieldKey("42")] as? Double,
    maturityDate = this[toDclFieldKey("11")] as? Double,
    listingDate = this[toDclFieldKey("9")] as? Double,
    outstandingWarrant = this[toDclFieldKey("12")] as? Double,
    callSector = this[toDclFieldKey("10")] as? Double,
    effectiveGearing = this[toDclFieldKey("38")] as? Double,
    premium = this[toDclFieldKey("37")] as? Double,
    openInterest = this[toDclFieldKey("20")] as? Double,
    time = this[toDclFieldKey("64")] as? Double,
    vol = this[toDclFieldKey("200")] as? Double,
    delta = this[toDclFieldKey("66")] as? Double,
    gamma = this[toDclFieldKey("79")] as? Double,
    vega = this[toDclFieldKey("68")] as? Double,
    theta = this[toDclFieldKey("75")] as? Double,
    rho = this[toDclFieldKey("76")] as? Double,
    impliedVol = this[toDclFieldKey("22")] as? Double,
    toCall = this[toDclFieldKey("80")] as? Double,
    issuer = this[toDclFieldKey("70")] as? String,
    isEnableDayTrading = this[toDclFieldKey("286")] as? String == "1",
    streetName = this[toDclFieldKey("223")] as? String,
    isTriggering = (this[toDclFieldKey("422")] as? VcmTriggerQueue)?.isTriggering,
    isListedToday = isListedToday,
)
