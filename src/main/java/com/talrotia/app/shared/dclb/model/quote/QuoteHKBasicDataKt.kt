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
    appLocale: AppLocale,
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
    // throwing. Flags compare exact types: isStockConnect is true only for the String "1", and gdf
    // only for the Double 1.0. A number 1 in field 286 or a String "1" in field 234 gives false.
    // ipoLotSize and finalGDFExpirationPrice are parsed from Strings, and text that won't parse
    // gives null. currencyCode falls back to "HKD" only when field 85 is missing or not a String.
    // Otherwise only the literal "()" is removed, so "USD()" becomes "USD" but "(USD)" stays as it
    // is.
    return QuoteHKBasicData(
        stockCode = stockCode,
        nameDCL = getDclNameField(appLocale),
        openPriceLocalCurrency = this["34".toDclFieldKey()] as? Double, // F34
        upperPriceInCNY = this["36".toDclFieldKey()] as? Double, // F36
        upperPriceInHKD = this["40".toDclFieldKey()] as? Double, // F40
        openPriceInCNY = this["37".toDclFieldKey()] as? Double, // F37
        openPriceInHKD = this["38".toDclFieldKey()] as? Double, // F38
        lowerPriceInCNY = this["41".toDclFieldKey()] as? Double, // F41
        lowerPriceInHKD = this["42".toDclFieldKey()] as? Double, // F42
        closePrice = this["49".toDclFieldKey()] as? Double, // F49
        closePriceLocalCurrency = this["54".toDclFieldKey()] as? Double, // F54
        highPrice = this["9".toDclFieldKey()] as? Double, // F9
        lowPrice = this["10".toDclFieldKey()] as? Double, // F10
        turnoverShares = this["11".toDclFieldKey()] as? Double, // F11
        turnoverAmount = this["12".toDclFieldKey()] as? Double, // F12
        currencyCode = (this["85".toDclFieldKey()] as? String)?.replace("()", "")
            ?: "HKD",// F85
        tradingSession = this["201".toDclFieldKey()] as? String, // F201
        bid = this["53".toDclFieldKey()] as? Double, // F53
        bidQuantity = bidQuantity?.volume, // F443
        bidQuantityParticipant = bidQuantity?.size, // F443
        ask = this["52".toDclFieldKey()] as? Double, // F52
        askQuantity = askQuantity?.volume, // F444
        askQuantityParticipant = askQuantity?.size, // F444
        spread = this["84".toDclFieldKey()] as? Double, // F84
        lotSize = this["18".toDclFieldKey()] as? Double, // F18
        bidNP = this["417".toDclFieldKey()] as? Double, // F417
        askNP = this["418".toDclFieldKey()] as? Double, // F418
        changeRate = this["5".toDclFieldKey()] as? Double, // F5
        change = this["6".toDclFieldKey()] as? Double, // F6
        preClose = this["7".toDclFieldKey()] as? Double, // F7
        preCloseInLocalCurrency = this["8".toDclFieldKey()] as? Double, // F8
        vcmData = (this["422".toDclFieldKey()] as? VcmTriggerQueue)?.toQuoteVcmData(), // F422
        optionClass = this["223".toDclFieldKey()]?.toString(), // F223
        isStockConnect = (this["286".toDclFieldKey()] as? String) == "1", // F286
        isListedToday = isListedToday,
        processCircuitBreakerClosePrice = this["90".toDclFieldKey()] as? Double, // F90
        referenceClosePrice = this["91".toDclFieldKey()] as? Double, // F91
        underlyingPrice = this["43".toDclFieldKey()] as? Double, // F43
        underlyingPriceInLocalCurrency = this["57".toDclFieldKey()] as? Double, // F57
        contractSize = this["55".toDclFieldKey()] as? Double, // F55
        entitlementRatio = this["56".toDclFieldKey()] as? Double, // F56
        currentUpperLimitPrice = this["419".toDclFieldKey()] as? Double, // F419
        warrantIssuePrice = this["78".toDclFieldKey()] as? Double, // F78
        securityType = this["227".toDclFieldKey()]?.toString(), // F227
        previousSettlementPrice = this["142".toDclFieldKey()] as? Double, // F142
        turnoverValue = this["20".toDclFieldKey()] as? Double, // F20
        dateOfBusiness = this["436".toDclFieldKey()] as? Double, // F436
        turnoverDeals = this["289".toDclFieldKey()] as? Double, // F289
        impliedVolatility = this["64".toDclFieldKey()] as? Double, // F64
        callputPriceInHKD = this["68".toDclFieldKey()] as? Double, // F68
        callputPriceInCNY = this["67".toDclFieldKey()] as? Double, // F67
        ytmInHKD = this["79".toDclFieldKey()] as? Double, // F79
        ytmInCNY = this["66".toDclFieldKey()] as? Double, // F66
        outstandingOptionInCNY = this["75".toDclFieldKey()] as? Double, // F75
        outstandingOptionInHKD = this["76".toDclFieldKey()] as? Double, // F76
        previousCloseInHKDFuture = this["200".toDclFieldKey()] as? Double, // F200
        warrantIssuePriceLocalCurrency = this["80".toDclFieldKey()] as? Double, // F80
        tradingMonth = this["70".toDclFieldKey()] as? String, // F70
        expiryDate = this["21".toDclFieldKey()] as? String, // F21
        strikePrice = this["28".toDclFieldKey()] as? Double, // F28
        ipoLotSize = (this["202".toDclFieldKey()] as? String)?.toDoubleOrNull(), // F202
        finalGDFExpirationPrice = (this["203".toDclFieldKey()] as? String)?.toDoubleOrNull(), // F203
        gdf = (this["234".toDclFieldKey()] as? Double) == 1.0, // F234
        dayHigh = this["22".toDclFieldKey()] as? Double, // F22
        dayHighTime = this["435".toDclFieldKey()] as? String, // F435
        sbType = this["427".toDclFieldKey()] as? String,
        force = this["428".toDclFieldKey()] as? Double,
        consolidatedShortPosition = this["424".toDclFieldKey()] as? Double, // F424
        consolidatedShortPositionExpiry = this["425".toDclFieldKey()] as? Double, // F425
        reportedShortPositionOutstanding = this["426".toDclFieldKey()] as? Double, // F426
        stockIndexName = this["525".toDclFieldKey()] as? String, // F525
        stockIndexPrice = this["526".toDclFieldKey()] as? Double, // F526
        stockIndexPriceChange = this["527".toDclFieldKey()] as? Double, // F527
        stockIndexDailyRate = this["528".toDclFieldKey()] as? Double, // F528
        stockIndexOpeningLevel = this["529".toDclFieldKey()] as? Double, // F529
        stockIndexHighLow = this["530".toDclFieldKey()] as? Double, // F530
    )
}
