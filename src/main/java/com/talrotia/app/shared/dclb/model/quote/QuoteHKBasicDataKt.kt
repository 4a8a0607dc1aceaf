package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.model.BidAskQuantity
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.toBidAskQuantity
import com.talrotia.app.shared.dclb.util.getDclNameField
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.nsscore.context.storage.model.VcmTriggerQueue

/**
 * Builds basic quote data from a field map for one stock. isListedToday is passed through
 * unchanged because it is not read from the map.
 */
fun Map<String, *>.toQuoteHKBasicData(
    locale: AppLocale,
    stockCode: StockCode,
    isListedToday: Boolean?
): QuoteHKBasicData? {
    // Returns null unless field 1 is a String equal to the code's server request format, so a map
    // for another stock, or one missing field 1, is never built into data for this code.
    if (this["1".toDclFieldKey()] as? String != stockCode.stringInServerRequestFormat) return null

    // Each queue field is converted once and then split into volume and size, so an absent field
    // leaves both the quantity and participant values null.
    val bidQuantity: BidAskQuantity? = this["443".toDclFieldKey()]?.toBidAskQuantity() // F443
    val askQuantity: BidAskQuantity? = this["444".toDclFieldKey()]?.toBidAskQuantity() // F444

    // Every field uses a safe cast, so a value of an unexpected type becomes null instead of
    // throwing. Flags compare exact types: isSuspended is true only for the String "1", and
    // isCalled only for the Double 1.0. A number 1 in field 286 or a String "1" in field 234 gives
    // false, while an absent field 286 gives null, so a chunk without it keeps the flag.
    // percentChangeToCall and changeToCall are parsed from Strings, and text that won't
    // parse gives null. currency falls back to "HKD" only when field 85 is missing or not a String.
    // Otherwise only the literal "()" is removed, so "USD()" becomes "USD" but "(USD)" stays as it
    // is.
    return QuoteHKBasicData(
        stockCode = stockCode,
        name = getDclNameField(locale),
        nominal = this["34".toDclFieldKey()] as? Double, // F34
        percentChange = this["36".toDclFieldKey()] as? Double, // F36
        change = this["40".toDclFieldKey()] as? Double, // F40
        turnover = this["37".toDclFieldKey()] as? Double, // F37
        volume = this["38".toDclFieldKey()] as? Double, // F38
        high = this["41".toDclFieldKey()] as? Double, // F41
        low = this["42".toDclFieldKey()] as? Double, // F42
        close = this["49".toDclFieldKey()] as? Double, // F49
        open = this["54".toDclFieldKey()] as? Double, // F54
        mthHigh = this["9".toDclFieldKey()] as? Double, // F9
        mthLow = this["10".toDclFieldKey()] as? Double, // F10
        wk52High = this["11".toDclFieldKey()] as? Double, // F11
        wk52Low = this["12".toDclFieldKey()] as? Double, // F12
        currency = (this["85".toDclFieldKey()] as? String)?.replace("()", "")
            ?: "HKD",// F85
        spread = this["201".toDclFieldKey()] as? String, // F201
        bid = this["53".toDclFieldKey()] as? Double, // F53
        bidVolume = bidQuantity?.volume, // F443
        bidNo = bidQuantity?.size, // F443
        ask = this["52".toDclFieldKey()] as? Double, // F52
        askVolume = askQuantity?.volume, // F444
        askNo = askQuantity?.size, // F444
        boardLot = this["84".toDclFieldKey()] as? Double, // F84
        marketCap = this["18".toDclFieldKey()] as? Double, // F18
        rsi9 = this["417".toDclFieldKey()] as? Double, // F417
        rsi14 = this["418".toDclFieldKey()] as? Double, // F418
        sma10 = this["5".toDclFieldKey()] as? Double, // F5
        sma20 = this["6".toDclFieldKey()] as? Double, // F6
        sma50 = this["7".toDclFieldKey()] as? Double, // F7
        sma250 = this["8".toDclFieldKey()] as? Double, // F8
        vcmData = (this["422".toDclFieldKey()] as? VcmTriggerQueue)?.toQuoteVcmData(), // F422
        eventReminder = this["223".toDclFieldKey()]?.toString(), // F223
        isSuspended = this["286".toDclFieldKey()]?.let { it == "1" }, // F286
        isListedToday = isListedToday,
        adrClose = this["90".toDclFieldKey()] as? Double, // F90
        adrChangePercent = this["91".toDclFieldKey()] as? Double, // F91
        peRatio = this["43".toDclFieldKey()] as? Double, // F43
        estimatePeRatio = this["57".toDclFieldKey()] as? Double, // F57
        percentYield = this["55".toDclFieldKey()] as? Double, // F55
        estimatePercentYield = this["56".toDclFieldKey()] as? Double, // F56
        shortSellRatio = this["419".toDclFieldKey()] as? Double, // F419
        shortSellTurnover = this["78".toDclFieldKey()] as? Double, // F78
        shortSellDate = this["227".toDclFieldKey()]?.toString(), // F227
        fluctuation = this["142".toDclFieldKey()] as? Double, // F142
        exePrice = this["20".toDclFieldKey()] as? Double, // F20
        dps = this["436".toDclFieldKey()] as? Double, // F436
        nav = this["289".toDclFieldKey()] as? Double, // F289
        iv = this["64".toDclFieldKey()] as? Double, // F64
        effectiveGearing = this["68".toDclFieldKey()] as? Double, // F68
        gearingRatio = this["67".toDclFieldKey()] as? Double, // F67
        premium = this["79".toDclFieldKey()] as? Double, // F79
        delta = this["66".toDclFieldKey()] as? Double, // F66
        outQty = this["75".toDclFieldKey()] as? Double, // F75
        outQtyPercent = this["76".toDclFieldKey()] as? Double, // F76
        perMoneyness = this["200".toDclFieldKey()] as? Double, // F200
        availableTrDays = this["80".toDclFieldKey()] as? Double, // F80
        lastTradeDate = this["70".toDclFieldKey()] as? String, // F70
        expiryDate = this["21".toDclFieldKey()] as? String, // F21
        callPrice = this["28".toDclFieldKey()] as? Double, // F28
        percentChangeToCall = (this["202".toDclFieldKey()] as? String)?.toDoubleOrNull(), // F202
        changeToCall = (this["203".toDclFieldKey()] as? String)?.toDoubleOrNull(), // F203
        isCalled = (this["234".toDclFieldKey()] as? Double) == 1.0, // F234
        entitledRatio = this["22".toDclFieldKey()] as? Double, // F22
        casStatus = this["435".toDclFieldKey()] as? String, // F435
        posCasDirection = this["427".toDclFieldKey()] as? String,
        posCasBalanceQty = this["428".toDclFieldKey()] as? Double,
        casRefPrice = this["424".toDclFieldKey()] as? Double, // F424
        casRefPriceUpperLimit = this["425".toDclFieldKey()] as? Double, // F425
        casRefPriceLowerLimit = this["426".toDclFieldKey()] as? Double, // F426
        posStatus = this["525".toDclFieldKey()] as? String, // F525
        posRefPrice = this["526".toDclFieldKey()] as? Double, // F526
        posBidUpperPrice = this["527".toDclFieldKey()] as? Double, // F527
        posBidLowerPrice = this["528".toDclFieldKey()] as? Double, // F528
        posAskUpperPrice = this["529".toDclFieldKey()] as? Double, // F529
        posAskLowerPrice = this["530".toDclFieldKey()] as? Double, // F530
    )
}
