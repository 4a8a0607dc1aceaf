package com.talrotia.app.shared.dclb.model

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.model.quote.BrokerQueueObject
import com.talrotia.app.shared.dclb.util.getDclNameField
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF201_D_Stock2SpreadTable
import com.talrotia.app.shared.quotese.QuoteseF2_S_NameTChi
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal
import com.talrotia.app.shared.quotese.QuoteseF36_QOD_PercentChange
import com.talrotia.app.shared.quotese.QuoteseF3_S_NameSChi
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change
import com.talrotia.app.shared.quotese.QuoteseF49_D_Close
import com.talrotia.app.shared.quotese.QuoteseF4_S_NameEng
import com.talrotia.app.shared.quotese.QuoteseF52_D_Ask
import com.talrotia.app.shared.quotese.QuoteseF53_D_Bid
import com.talrotia.app.shared.quotese.QuoteseF84_D_BoardLot
import com.talrotia.app.shared.quotese.QuoteseF85_D_Currency
import com.talrotia.app.shared.quotese.getName

/**
 * Convert quote fields to a TradeStockQuoteData object.
 * @return A TradeStockQuoteData object, or null if the code does not match [stockCode].
 */
fun <T> T.toTradeStockQuoteData(
    appLocale: AppLocale,
    stockCode: StockCode,
    defaultCurrency: String
): TradeStockQuoteData? where T : QuoteseF1_S_Code,
                            T : QuoteseF2_S_NameTChi,
                            T : QuoteseF3_S_NameSChi,
                            T : QuoteseF4_S_NameEng,
                            T : QuoteseF34_QOD_Nominal,
                            T : QuoteseF36_QOD_PercentChange,
                            T : QuoteseF40_QOD_Change,
                            T : QuoteseF49_D_Close,
                            T : QuoteseF52_D_Ask,
                            T : QuoteseF53_D_Bid,
                            T : QuoteseF84_D_BoardLot,
                            T : QuoteseF85_D_Currency,
                            T : QuoteseF201_D_Stock2SpreadTable {
    // An update for another stock yields null, so callers can drop frames that do not belong to
    // the requested code.
    if (this.s_Code != stockCode.stringInServerRequestFormat) {
        return null
    }

    // This field set has no volume, size or queue data, so those stay null. Numeric fields arrive
    // as strings; text that does not parse becomes null instead of throwing.
    return TradeStockQuoteData(
        stockCode = stockCode,
        name = this.getName(appLocale),
        nominal = this.QOD_Nominal?.toDoubleOrNull(),
        bid = this.D_Bid?.toDoubleOrNull(),
        ask = this.D_Ask?.toDoubleOrNull(),
        change = this.QOD_Change?.toDoubleOrNull(),
        changePercent = this.QOD_PercentChange?.toDoubleOrNull(),
        previousClose = this.D_Close?.toDoubleOrNull(),
        boardLot = this.D_BoardLot?.toDoubleOrNull(),
        currency = this.D_Currency?.replace("()", "") ?: defaultCurrency,
        spreadType = this.D_Stock2SpreadTable,
    )
}

/**
 * Convert a DCL server quote data map to a TradeStockQuoteData object.
 * @param appLocale The app locale to determine the name language.
 * @param stockCode The stock code.
 * @param defaultCurrency The default currency to be used if the data is missing.
 * @param defaultBoardLot The default board lot to be used if the data is missing.
 * @param brokerQueueObject The broker queue object associated with the stock.
 * @return A TradeStockQuoteData object, or null if the code is missing or does not match [stockCode].
 */
fun Map<String, Any?>.toTradeStockQuoteData(
    appLocale: AppLocale,
    stockCode: StockCode,
    defaultCurrency: String,
    defaultBoardLot: Double? = null,
    brokerQueueObject: BrokerQueueObject? = null
): TradeStockQuoteData? {
    // A missing code, or one that is not a String, yields null before anything else is read.
    val sCode = this["1".toDclFieldKey()] as? String ?: return null

    if (sCode != stockCode.stringInServerRequestFormat) {
        return null
    }

    // Field 443 feeds the bid side and 444 the ask side, as used below.
    val bidAskData1 = this["443".toDclFieldKey()]?.toBidAskQuantity()
    val bidAskData2 = this["444".toDclFieldKey()]?.toBidAskQuantity()

    // The pair's first item is the bid-side level 1 summary and the second is the ask side.
    val lv1SummaryQueueItem = (this["535".toDclFieldKey()] as? String)?.formatLv1SummaryQueueItemDataPair()

    // A value that is not a map is ignored, leaving summaryQueueData null.
    val summary = this["241".toDclFieldKey()]?.let {
        (it as? Map<String, List<Map<String, String>>>)?.formatSummaryQueueData()
    }

    // Numbers are taken only when the value is already a Double. An Int or String value becomes
    // null rather than being converted. boardLot uses defaultBoardLot in that case, and currency
    // uses defaultCurrency only when field 85 is absent or not a String. Removing "()" turns
    // "USD()" into "USD".
    return TradeStockQuoteData(
        stockCode = stockCode,
        name = this.getDclNameField(appLocale),
        nominal = this["34".toDclFieldKey()] as? Double,
        change = this["40".toDclFieldKey()] as? Double,
        changePercent = this["36".toDclFieldKey()] as? Double,
        previousClose = this["49".toDclFieldKey()] as? Double,
        boardLot = this["84".toDclFieldKey()] as? Double ?: defaultBoardLot,
        currency = (this["85".toDclFieldKey()] as? String)?.replace("()", "") ?: defaultCurrency,
        spreadType = this["201".toDclFieldKey()] as? String,
        bid = this["53".toDclFieldKey()] as? Double,
        bidVolume = bidAskData1?.volume,
        bidSize = bidAskData1?.size,
        ask = this["52".toDclFieldKey()] as? Double,
        askVolume = bidAskData2?.volume,
        askSize = bidAskData2?.size,
        lv1BidSummaryItem = lv1SummaryQueueItem?.first,
        lv1AskSummaryItem = lv1SummaryQueueItem?.second,
        summaryQueueData = summary,
        brokerQueueObject = brokerQueueObject
    )
}

/**
 * Create a copy of the [TradeStockQuoteData] object, replacing specific fields with non-null values.
 * @param other Another [TradeStockQuoteData] object to copy values from.
 * @return A new [TradeStockQuoteData] object with updated fields.
 */
fun TradeStockQuoteData.copyFrom(other: TradeStockQuoteData?): TradeStockQuoteData {
    // Overlays other on this. A null in other never clears an existing value, a null other returns
    // an equal copy, and stockCode always comes from this even when other's code differs.
    return TradeStockQuoteData(
        stockCode = this.stockCode,
        name = other?.name ?: this.name,
        nominal = other?.nominal ?: this.nominal,
        bid = other?.bid ?: this.bid,
        ask = other?.ask ?: this.ask,
        change = other?.change ?: this.change,
        changePercent = other?.changePercent ?: this.changePercent,
        previousClose = other?.previousClose ?: this.previousClose,
        boardLot = other?.boardLot ?: this.boardLot,
        currency = other?.currency ?: this.currency,
        bidVolume = other?.bidVolume ?: this.bidVolume,
        askVolume = other?.askVolume ?: this.askVolume,
        spreadType = other?.spreadType ?: this.spreadType,
        bidSize = other?.bidSize ?: this.bidSize,
        askSize = other?.askSize ?: this.askSize,
        lv1BidSummaryItem = other?.lv1BidSummaryItem ?: this.lv1BidSummaryItem,
        lv1AskSummaryItem = other?.lv1AskSummaryItem ?: this.lv1AskSummaryItem,
        summaryQueueData = other?.summaryQueueData ?: this.summaryQueueData,
        brokerQueueObject = other?.brokerQueueObject ?: this.brokerQueueObject
    )
}
