/*
 * Builds one static lookup table from a quote field key to a DecoderInfo. A key is either a
 * numeric id such as "38" or a composite key such as "I5S_PRE". Each DecoderInfo bundles that same
 * key, an optional list of other field ids, an output name, a type label and a newly built
 * decoder. The table is filled once, while the class initialises, by a run of put calls; the class
 * declares nothing else. Scalar entries pass null for the id list, while chart, option, ratio and
 * session entries list the ids they draw on. Later puts overwrite earlier ones with the same key,
 * so call order decides which entry survives.
 */
package app.config;

import app.quote.decode2.BidAskDecoder;
import app.quote.decode2.BidAskQtyDecoder;
import app.quote.decode2.BidAskSummaryDecoder;
import app.quote.decode2.BidAskSummaryDecoder2;
import app.quote.decode2.BrokerQueueDecoder;
import app.quote.decode2.BuySellDecoder;
import app.quote.decode2.CbbcTurnoverDecoder;
import app.quote.decode2.CodeDecoder;
import app.quote.decode2.DailyQuotaDecoder;
import app.quote.decode2.DayChartDecoder;
import app.quote.decode2.DoubleDecoder;
import app.quote.decode2.FluctuationDecoder;
import app.quote.decode2.FutureDepthDecoder;
import app.quote.decode2.HotSectorDecoder;
import app.quote.decode2.IndustryAnalysisDecoder;
import app.quote.decode2.LimitDownDecoder;
import app.quote.decode2.LimitUpDecoder;
import app.quote.decode2.LongDecoder;
import app.quote.decode2.MemoDecoder;
import app.quote.decode2.MinuteChartDecoder;
import app.quote.decode2.MoneyFlowDecoder;
import app.quote.decode2.MonthlyQuotaDecoder;
import app.quote.decode2.OptionDecoder;
import app.quote.decode2.OrderRatioAhDecoder;
import app.quote.decode2.PassThroughDecoder;
import app.quote.decode2.PriceUpDownDecoder;
import app.quote.decode2.VolumeMapDecoder;
import app.quote.decode2.RegionDecoder;
import app.quote.decode2.ShortSellDecoder;
import app.quote.decode2.SpeBrokerDecoder;
import app.quote.decode2.SpeFlowDecoder;
import app.quote.decode2.SpeStockDecoder;
import app.quote.decode2.SummaryQueueDecoder;
import app.quote.decode2.TickChartDecoder;
import app.quote.decode2.TimeDecoder;
import app.quote.decode2.Top10StockConnectDecoder;
import app.quote.decode2.TransSummaryDecoder;
import app.quote.decode2.TransactionDecoder;
import app.quote.decode2.TurnoverRateDecoder;
import app.quote.decode2.VcmTriggerDecoder;
import app.quote.decode2.VcmTriggerPeriodDecoder;
import app.quote.decode2.WarrantChartDecoder;
import app.quote.decode2.WarrantTurnoverDecoder;

import com.talrotia.nsscore.context.model.DecoderInfo;
import com.talrotia.nsscore.services.ApiFields;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This class contains all the decoders of ApiFields
 */
public class DecoderRegistry extends ApiFields {
    /**
     * Double-brace initialisation: the outer braces create an anonymous HashMap subclass and the
     * inner braces are its instance initializer. That initializer runs every put below once, when
     * this static field is initialised. The reference is final, but the map is an ordinary
     * HashMap, so the modifier does not freeze its contents. Keys are matched as exact strings,
     * and iteration order follows hashing rather than the order of the puts.
     */
    public static final Map<String, DecoderInfo> decoderInfoMap = new HashMap<String, DecoderInfo>() {{
        //Simple universal Decoders
        put("1", new DecoderInfo("1", null, "code", "code", new CodeDecoder()));
        // Key 1, just above, is the only entry with the "code" label and CodeDecoder. Every entry
        // labelled "string" in this map is paired with PassThroughDecoder, so a new text field
        // should use both together.
        put("2", new DecoderInfo("2", null, "tcName", "string", new PassThroughDecoder()));
        put("3", new DecoderInfo("3", null, "scName", "string", new PassThroughDecoder()));
        put("4", new DecoderInfo("4", null, "enName", "string", new PassThroughDecoder()));
        // Every entry labelled "double" is paired with DoubleDecoder, and every "long" entry with
        // LongDecoder; keep label and decoder class in step when adding or changing a scalar
        // field.
        put("5", new DecoderInfo("5", null, "sma10", "double", new DoubleDecoder()));
        put("6", new DecoderInfo("6", null, "sma20", "double", new DoubleDecoder()));
        put("7", new DecoderInfo("7", null, "sma50", "double", new DoubleDecoder()));
        put("8", new DecoderInfo("8", null, "sma250", "double", new DoubleDecoder()));
        put("9", new DecoderInfo("9", null, "mthHigh1", "double", new DoubleDecoder()));
        put("10", new DecoderInfo("10", null, "mthLow1", "double", new DoubleDecoder()));
        put("11", new DecoderInfo("11", null, "wkHigh52", "double", new DoubleDecoder()));
        put("12", new DecoderInfo("12", null, "wkLow52", "double", new DoubleDecoder()));
        put("13", new DecoderInfo("13", null, "market", "string", new PassThroughDecoder()));
        put("14", new DecoderInfo("14", null, "industryRelation", "string", new PassThroughDecoder()));
        put("15", new DecoderInfo("15", null, "indexRelation", "string", new PassThroughDecoder()));
        put("16", new DecoderInfo("16", null, "securityType", "string", new PassThroughDecoder()));
        put("17", new DecoderInfo("17", null, "hv20", "double", new DoubleDecoder()));
        put("18", new DecoderInfo("18", null, "marketCap", "double", new DoubleDecoder()));
        put("19", new DecoderInfo("19", null, "mNav", "double", new DoubleDecoder()));
        put("20", new DecoderInfo("20", null, "exercisePrice", "double", new DoubleDecoder()));
        put("21", new DecoderInfo("21", null, "expiryDate", "string", new PassThroughDecoder()));
        put("22", new DecoderInfo("22", null, "entitlementRatio", "double", new DoubleDecoder()));
        put("23", new DecoderInfo("23", null, "issuerNameTChi", "string", new PassThroughDecoder()));
        put("24", new DecoderInfo("24", null, "issuerNameSChi", "string", new PassThroughDecoder()));
        put("25", new DecoderInfo("25", null, "issuerNameEng", "string", new PassThroughDecoder()));
        put("26", new DecoderInfo("26", null, "lpCode", "string", new PassThroughDecoder()));
        put("27", new DecoderInfo("27", null, "warrantType", "string", new PassThroughDecoder()));
        put("28", new DecoderInfo("28", null, "callPrice", "double", new DoubleDecoder()));
        put("29", new DecoderInfo("29", null, "CBBCType", "string", new PassThroughDecoder()));
        put("31", new DecoderInfo("31", null, "srRU", "double", new DoubleDecoder()));
        put("32", new DecoderInfo("32", null, "CBBCRelation", "string", new PassThroughDecoder()));
        put("33", new DecoderInfo("33", null, "warrantRelation", "string", new PassThroughDecoder()));
        put("34", new DecoderInfo("34", null, "nominal", "double", new DoubleDecoder()));
        put("36", new DecoderInfo("36", null, "perChange", "double", new DoubleDecoder()));
        // Ids 37 and 38 are reused as the first source of the day-bar entries further down: 37 for
        // the NS variants and 38 for the rest. 38 also feeds 324S1 and 38O1.
        put("37", new DecoderInfo("37", null, "turnover", "long", new LongDecoder()));
        put("38", new DecoderInfo("38", null, "volume", "long", new LongDecoder()));
        put("39", new DecoderInfo("39", null, "noOfTrans", "long", new LongDecoder()));
        put("40", new DecoderInfo("40", null, "change", "double", new DoubleDecoder()));
        put("41", new DecoderInfo("41", null, "high", "double", new DoubleDecoder()));
        put("42", new DecoderInfo("42", null, "low", "double", new DoubleDecoder()));
        put("43", new DecoderInfo("43", null, "peRatio", "double", new DoubleDecoder()));
        put("44", new DecoderInfo("44", null, "dps", "double", new DoubleDecoder()));
        put("45", new DecoderInfo("45", null, "eps", "double", new DoubleDecoder()));
        put("46", new DecoderInfo("46", null, "expectEps", "double", new DoubleDecoder()));
        put("47", new DecoderInfo("47", null, "expectDps", "double", new DoubleDecoder()));
        put("48", new DecoderInfo("48", null, "expectmNav", "double", new DoubleDecoder()));
        // Key 49 is listed as a source by the limit-up, limit-down, fluctuation and 49O1 entries
        // further down, so changing this id affects all of them.
        put("49", new DecoderInfo("49", null, "close", "double", new DoubleDecoder()));
        // Key 50 goes through PassThroughDecoder with the "string" label, while its neighbour 51
        // is decoded as a double, so the two sit in different decoder families.
        put("50", new DecoderInfo("50", null, "iep", "string", new PassThroughDecoder()));
        put("51", new DecoderInfo("51", null, "iev", "double", new DoubleDecoder()));
        put("52", new DecoderInfo("52", null, "ask", "double", new DoubleDecoder()));
        put("53", new DecoderInfo("53", null, "bid", "double", new DoubleDecoder()));
        put("54", new DecoderInfo("54", null, "open", "double", new DoubleDecoder()));
        put("55", new DecoderInfo("55", null, "percentYield", "double", new DoubleDecoder()));
        put("56", new DecoderInfo("56", null, "expectPercentYield", "double", new DoubleDecoder()));
        put("57", new DecoderInfo("57", null, "expectPeRatio", "double", new DoubleDecoder()));
        put("58", new DecoderInfo("58", null, "weightedAverage", "double", new DoubleDecoder()));
        put("59", new DecoderInfo("59", null, "volumeRatio", "double", new DoubleDecoder()));
        put("60", new DecoderInfo("60", null, "volT", "double", new DoubleDecoder()));
        put("61", new DecoderInfo("61", null, "amtT", "double", new DoubleDecoder()));
        put("62", new DecoderInfo("62", null, "percentMNav", "double", new DoubleDecoder()));
        put("63", new DecoderInfo("63", null, "expectNetProfit", "double", new DoubleDecoder()));
        put("64", new DecoderInfo("64", null, "percentIV", "double", new DoubleDecoder()));
        put("65", new DecoderInfo("65", null, "conversionCost", "double", new DoubleDecoder()));
        put("66", new DecoderInfo("66", null, "delta", "double", new DoubleDecoder()));
        put("67", new DecoderInfo("67", null, "gearingRatio", "double", new DoubleDecoder()));
        put("68", new DecoderInfo("68", null, "effectiveGearingRatio", "double", new DoubleDecoder()));
        put("69", new DecoderInfo("69", null, "daysToExpiry", "double", new DoubleDecoder()));
        put("70", new DecoderInfo("70", null, "lastTradingDate", "string", new PassThroughDecoder()));
        put("71", new DecoderInfo("71", null, "lpBuyVolume", "double", new DoubleDecoder()));
        put("72", new DecoderInfo("72", null, "lpBuyPrice", "double", new DoubleDecoder()));
        put("73", new DecoderInfo("73", null, "lpSoldVolume", "double", new DoubleDecoder()));
        put("74", new DecoderInfo("74", null, "lpSoldPrice", "double", new DoubleDecoder()));
        put("75", new DecoderInfo("75", null, "outstandingQuantity", "double", new DoubleDecoder()));
        put("76", new DecoderInfo("76", null, "perOutstandingQuantity", "double", new DoubleDecoder()));
        put("77", new DecoderInfo("77", null, "unitsIssued", "double", new DoubleDecoder()));
        put("78", new DecoderInfo("78", null, "shortsell", "double", new DoubleDecoder()));
        // Key 419 is put again, with identical arguments, in the 417 to 421 group further down.
        // The later put replaces this entry in the HashMap, so an edit made here alone would be
        // overwritten during initialisation.
        put("419", new DecoderInfo("419", null, "shortSellPercent", "double", new DoubleDecoder()));
        put("79", new DecoderInfo("79", null, "percentPremium", "double", new DoubleDecoder()));
        put("80", new DecoderInfo("80", null, "availableTradingDay", "double", new DoubleDecoder()));
        // Structured fields carry a type label named after their decoder family instead of a
        // primitive, here "summaryQueue" and "brokerqueue". Key 241 further down reuses the
        // summary-queue label and decoder class.
        put("81", new DecoderInfo("81", null, "summaryQueue", "summaryQueue", new SummaryQueueDecoder()));
        put("83", new DecoderInfo("83", null, "brokerQueue", "brokerqueue", new BrokerQueueDecoder()));

        put("84", new DecoderInfo("84", null, "boardLot", "double", new DoubleDecoder()));
        put("85", new DecoderInfo("85", null, "currency", "string", new PassThroughDecoder()));
        put("86", new DecoderInfo("86", null, "spread", "string", new PassThroughDecoder()));
        // Labels go with a specific decoder class: "bidAsk" with BidAskDecoder, also used by 158,
        // and "buysell" with BuySellDecoder, shared by 88, 89, 99 and 400. Each put still
        // constructs its own decoder object, so no instance is shared between keys.
        put("87", new DecoderInfo("87", null, "bidaskforcebar", "bidAsk", new BidAskDecoder()));
        put("88", new DecoderInfo("88", null, "buysellforcebar", "buysell", new BuySellDecoder()));
        put("89", new DecoderInfo("89", null, "indBuysellforcebar", "buysell", new BuySellDecoder()));

        put("90", new DecoderInfo("90", null, "adrCloseHKD", "double", new DoubleDecoder()));
        put("91", new DecoderInfo("91", null, "adrPercentChg", "double", new DoubleDecoder()));
        // PriceUpDownDecoder is registered under two keys, 92 and 160. Both use the "priceUpDown"
        // label but have different output names.
        put("92", new DecoderInfo("92", null, "priceUpDown", "priceUpDown", new PriceUpDownDecoder()));
        // The two underlying-turnover fields have separate labels and decoder classes:
        // "turnovercbbc" with CbbcTurnoverDecoder and "turnoverwarr" with WarrantTurnoverDecoder.
        put("93", new DecoderInfo("93", null, "underlyingCBBCTurnover", "turnovercbbc", new CbbcTurnoverDecoder()));
        put("94", new DecoderInfo("94", null, "underlyingWARTurnover", "turnoverwarr", new WarrantTurnoverDecoder()));
        put("95", new DecoderInfo("95", null, "d52WeekNHigh", "double", new DoubleDecoder()));
        put("96", new DecoderInfo("96", null, "d52WeekNLow", "double", new DoubleDecoder()));

        put("97", new DecoderInfo("97", null, "freeText", "string", new PassThroughDecoder()));
        put("99", new DecoderInfo("99", null, "industryBuySellTurnoverRatioBar", "buysell", new BuySellDecoder()));
        put("100", new DecoderInfo("100", null, "warPerOutstandingQuantity", "double", new DoubleDecoder()));
        put("101", new DecoderInfo("101", null, "CBBCPerOutstandingQuantity", "double", new DoubleDecoder()));
        put("102", new DecoderInfo("102", null, "warOutstandingQuantity", "double", new DoubleDecoder()));
        put("103", new DecoderInfo("103", null, "CBBCOutstandingQuantity", "double", new DoubleDecoder()));
        put("104", new DecoderInfo("104", null, "industryTurnover", "double", new DoubleDecoder()));
        put("105", new DecoderInfo("105", null, "industryPerMT", "double", new DoubleDecoder()));
        put("106", new DecoderInfo("106", null, "rate", "double", new DoubleDecoder()));
        put("107", new DecoderInfo("107", null, "premium", "double", new DoubleDecoder()));
        // Keys 109 to 114 all use the "memo" label with MemoDecoder and differ only in key and
        // output name, so the type alone does not tell them apart.
        put("109", new DecoderInfo("109", null, "warNewListing", "memo", new MemoDecoder()));
        put("110", new DecoderInfo("110", null, "CBBCNewListing", "memo", new MemoDecoder()));
        put("111", new DecoderInfo("111", null, "warExpiring", "memo", new MemoDecoder()));
        put("112", new DecoderInfo("112", null, "CBBCExpiring", "memo", new MemoDecoder()));
        put("113", new DecoderInfo("113", null, "CBBCKnockOuts", "memo", new MemoDecoder()));
        put("114", new DecoderInfo("114", null, "CBBCHighRisk", "memo", new MemoDecoder()));

        put("115", new DecoderInfo("115", null, "previousDayTurnover", "double", new DoubleDecoder()));
        put("116", new DecoderInfo("116", null, "perPreviousDayTurnoverOfMT", "double", new DoubleDecoder()));
        // Key 117 is one of the three sources of 49C1 and 49C2, alongside 49 and 315, so its id
        // must stay stable for those entries to resolve.
        put("117", new DecoderInfo("117", null, "upLimit", "double", new DoubleDecoder()));
        put("118", new DecoderInfo("118", null, "downLimit", "double", new DoubleDecoder()));

        // Key 119 has its own "bidaskqty" decoder and is also wrapped by the option entry 119O1,
        // which lists 119 as its only source.
        put("119", new DecoderInfo("119", null, "singleQty", "bidaskqty", new BidAskQtyDecoder()));
        // The futures depth queue has a dedicated "futuredepth" label and FutureDepthDecoder. The
        // fields that follow, 121 to 128, are each wrapped again by an O1 option entry.
        put("120", new DecoderInfo("120", null, "futureQueue", "futuredepth", new FutureDepthDecoder()));

        put("121", new DecoderInfo("121", null, "lastQty", "double", new DoubleDecoder()));
        put("122", new DecoderInfo("122", null, "lastIndicator", "string", new PassThroughDecoder()));
        // Keys 123 and 124 are pass-through strings, while 125 to 128 are doubles. Their O1
        // wrappers all use OptionDecoder with the same "option" label.
        put("123", new DecoderInfo("123", null, "prvVol", "string", new PassThroughDecoder()));
        put("124", new DecoderInfo("124", null, "chgVol", "string", new PassThroughDecoder()));
        put("125", new DecoderInfo("125", null, "g_o_i", "double", new DoubleDecoder()));
        put("126", new DecoderInfo("126", null, "n_o_i", "double", new DoubleDecoder()));
        put("127", new DecoderInfo("127", null, "chgGOI", "double", new DoubleDecoder()));
        put("128", new DecoderInfo("128", null, "chgNOI", "double", new DoubleDecoder()));
        put("129", new DecoderInfo("129", null, "eas", "string", new PassThroughDecoder()));
        // Key 131 is the only entry using the "time" label and TimeDecoder.
        put("131", new DecoderInfo("131", null, "time", "time", new TimeDecoder()));
        put("133", new DecoderInfo("133", null, "l_high", "double", new DoubleDecoder()));
        put("134", new DecoderInfo("134", null, "l_low", "double", new DoubleDecoder()));
        put("135", new DecoderInfo("135", null, "ttlVol", "string", new PassThroughDecoder()));
        put("136", new DecoderInfo("136", null, "ttlPrvVol", "string", new PassThroughDecoder()));
        put("137", new DecoderInfo("137", null, "ttlGOI", "string", new PassThroughDecoder()));
        put("138", new DecoderInfo("138", null, "ttlNOI", "string", new PassThroughDecoder()));
        put("139", new DecoderInfo("139", null, "ttlChgGOI", "string", new PassThroughDecoder()));
        put("140", new DecoderInfo("140", null, "ttlChgNOI", "string", new PassThroughDecoder()));
        put("145", new DecoderInfo("145", null, "comboSeriesName", "string", new PassThroughDecoder()));
        put("148", new DecoderInfo("148", null, "fpp1M", "double", new DoubleDecoder()));
        put("149", new DecoderInfo("149", null, "fpp3M", "double", new DoubleDecoder()));
        put("150", new DecoderInfo("150", null, "fpp6M", "double", new DoubleDecoder()));
        put("151", new DecoderInfo("151", null, "fpp1Y", "double", new DoubleDecoder()));
        put("153", new DecoderInfo("153", null, "avgPerChange", "double", new DoubleDecoder()));
        // Key 158 reuses the "bidAsk" label and BidAskDecoder of key 87 under a different output
        // name.
        put("158", new DecoderInfo("158", null, "bidAskForceBarNormal", "bidAsk", new BidAskDecoder()));
        put("160", new DecoderInfo("160", null, "priceUpDownNoChangeNoTurnover", "priceUpDown", new PriceUpDownDecoder()));

        put("200", new DecoderInfo("200", null, "perMoneyness", "double", new DoubleDecoder()));

        put("201", new DecoderInfo("201", null, "stock2SpreadTable", "string", new PassThroughDecoder()));
        put("202", new DecoderInfo("202", null, "perChgToCallPrc", "string", new PassThroughDecoder()));
        put("203", new DecoderInfo("203", null, "chgToCallPrc", "string", new PassThroughDecoder()));
        put("204", new DecoderInfo("204", null, "issuerPrice", "double", new DoubleDecoder()));
        put("205", new DecoderInfo("205", null, "prosticksModalPoint", "double", new DoubleDecoder()));
        put("206", new DecoderInfo("206", null, "prosticksModalCount", "double", new DoubleDecoder()));
        put("207", new DecoderInfo("207", null, "prosticksActiveRangeUP", "double", new DoubleDecoder()));

        put("208", new DecoderInfo("208", null, "prosticksActiveRangeLow", "double", new DoubleDecoder()));
        put("209", new DecoderInfo("209", null, "nbv", "double", new DoubleDecoder()));
        put("210", new DecoderInfo("210", null, "currencyFinStmt", "string", new PassThroughDecoder()));
        put("211", new DecoderInfo("211", null, "netProfit", "string", new PassThroughDecoder()));
        put("212", new DecoderInfo("212", null, "currencyProfitEstSummary", "string", new PassThroughDecoder()));

        put("215", new DecoderInfo("215", null, "listCurrency", "string", new PassThroughDecoder()));
        put("216", new DecoderInfo("216", null, "listPrice", "string", new PassThroughDecoder()));
        put("217", new DecoderInfo("217", null, "listDate", "string", new PassThroughDecoder()));
        put("218", new DecoderInfo("218", null, "isc", "double", new DoubleDecoder()));

        put("219", new DecoderInfo("219", null, "eventRemindar_ExDate", "string", new PassThroughDecoder()));
        put("220", new DecoderInfo("220", null, "eventRemindar_PayDate", "string", new PassThroughDecoder()));

        put("221", new DecoderInfo("221", null, "eventRemindar_AnnDate", "string", new PassThroughDecoder()));
        put("222", new DecoderInfo("222", null, "eventRemindar_ResultDate", "string", new PassThroughDecoder()));
        put("223", new DecoderInfo("223", null, "eventRemindar", "string", new PassThroughDecoder()));
        put("224", new DecoderInfo("224", null, "dividendAnnouncement", "string", new PassThroughDecoder()));
        put("225", new DecoderInfo("225", null, "disclosureofInterests", "string", new PassThroughDecoder()));
        put("226", new DecoderInfo("226", null, "fundRaising", "string", new PassThroughDecoder()));
        put("227", new DecoderInfo("227", null, "shortSellDate", "string", new PassThroughDecoder()));
        put("228", new DecoderInfo("228", null, "asc", "double", new DoubleDecoder()));

        put("229", new DecoderInfo("229", null, "noAdjHistHigh", "double", new DoubleDecoder()));
        put("230", new DecoderInfo("230", null, "noAdjHistLow", "double", new DoubleDecoder()));
        put("231", new DecoderInfo("231", null, "issuerInitEng", "string", new PassThroughDecoder()));
        put("232", new DecoderInfo("232", null, "issuerInitTChi", "string", new PassThroughDecoder()));
        put("233", new DecoderInfo("233", null, "issuerInitSChi", "string", new PassThroughDecoder()));
        put("234", new DecoderInfo("234", null, "called", "double", new DoubleDecoder()));
        put("235", new DecoderInfo("235", null, "turnover_top50", "double", new DoubleDecoder()));

        put("237", new DecoderInfo("237", null, "cCloseAt1MthsAgo", "double", new DoubleDecoder()));
        // Key 323 sits between 237 and 238 in the put order. A HashMap ignores that position for
        // lookup and iteration, so a key can be added anywhere in the block as long as it is not
        // put twice.
        put("323", new DecoderInfo("323", null, "cCloseAt3MthsAgo", "double", new DoubleDecoder()));
        put("238", new DecoderInfo("238", null, "cCloseAt6MthsAgo", "double", new DoubleDecoder()));
        put("239", new DecoderInfo("239", null, "cCloseAt12MthsAgo", "double", new DoubleDecoder()));
        // Key 241 is a decoded summary queue in its own right and also the single source of the
        // OrderRatio entry, which reads it through BidAskSummaryDecoder2.
        put("241", new DecoderInfo("241", null, "dSummaryQueue", "summaryQueue", new SummaryQueueDecoder()));

        put("245", new DecoderInfo("245", null, "underlyingAssetTC", "string", new PassThroughDecoder()));
        put("246", new DecoderInfo("246", null, "underlyingAssetSC", "string", new PassThroughDecoder()));
        put("247", new DecoderInfo("247", null, "underlyingAssetEng", "string", new PassThroughDecoder()));

        put("248", new DecoderInfo("248", null, "categoryTC", "string", new PassThroughDecoder()));
        put("249", new DecoderInfo("249", null, "categorySC", "string", new PassThroughDecoder()));
        put("250", new DecoderInfo("250", null, "categoryEng", "string", new PassThroughDecoder()));

        put("286", new DecoderInfo("286", null, "stkSuspendReminder", "string", new PassThroughDecoder()));
        put("289", new DecoderInfo("289", null, "nav", "double", new DoubleDecoder()));
        put("290", new DecoderInfo("290", null, "etfNavDate", "string", new PassThroughDecoder()));
        put("292", new DecoderInfo("292", null, "ahftMktStatus", "string", new PassThroughDecoder()));
        put("299", new DecoderInfo("299", null, "ratio", "double", new DoubleDecoder()));
        put("315", new DecoderInfo("315", null, "prefixGBName", "string", new PassThroughDecoder()));
        put("316", new DecoderInfo("316", null, "perMaxRise", "string", new PassThroughDecoder()));
        put("317", new DecoderInfo("317", null, "perMaxDecline", "string", new PassThroughDecoder()));
        // Key 318 uses BidAskSummaryDecoder with the "bidasksummaryashare" label and is the single
        // source of OrderRatioAH.
        put("318", new DecoderInfo("318", null, "sSummaryQueue", "bidasksummaryashare", new BidAskSummaryDecoder()));
        put("319", new DecoderInfo("319", null, "stockConnect", "string", new PassThroughDecoder()));
        put("320", new DecoderInfo("320", null, "stockIndustry", "string", new PassThroughDecoder()));
        // Key 324 is the first source of the 324S1 entry, paired with 38; that composite key
        // carries this id as its prefix.
        put("324", new DecoderInfo("324", null, "freeFloatISC", "double", new DoubleDecoder()));
        put("325", new DecoderInfo("325", null, "upLimitPrice", "double", new DoubleDecoder()));
        put("326", new DecoderInfo("326", null, "downLimitPrice", "double", new DoubleDecoder()));
        put("327", new DecoderInfo("327", null, "reachLimitUpDown", "double", new DoubleDecoder()));
        put("400", new DecoderInfo("400", null, "blockTradeTurnoverRatioBar", "buysell", new BuySellDecoder()));

        put("401", new DecoderInfo("401", null, "blockTurnover", "long", new LongDecoder()));
        put("402", new DecoderInfo("402", null, "blockVolume", "double", new DoubleDecoder()));
        put("406", new DecoderInfo("406", null, "pbRatio", "double", new DoubleDecoder()));
        put("407", new DecoderInfo("407", null, "p_est_nav", "long", new LongDecoder()));
        put("409", new DecoderInfo("409", null, "prem", "double", new DoubleDecoder()));

        put("417", new DecoderInfo("417", null, "rsi9", "double", new DoubleDecoder()));
        put("418", new DecoderInfo("418", null, "rsi14", "double", new DoubleDecoder()));
        // Second put for key 419, with the same arguments as the first; this is the entry the map
        // finally holds.
        put("419", new DecoderInfo("419", null, "shortSellPercent", "double", new DoubleDecoder()));
        put("420", new DecoderInfo("420", null, "shortSell5SMA", "double", new DoubleDecoder()));
        put("421", new DecoderInfo("421", null, "ETFPremium", "double", new DoubleDecoder()));

        // VCM trigger data uses dedicated decoders, "vcmtrigger" here and "vcmtriggerperiod" for
        // 432. The related values 423, 427, 429 to 431 and 435 are pass-through strings.
        put("422", new DecoderInfo("422", null, "vcmTrigger", "vcmtrigger", new VcmTriggerDecoder()));
        put("423", new DecoderInfo("423", null, "vcmIndicator", "string", new PassThroughDecoder()));
        put("424", new DecoderInfo("424", null, "casRefPrice", "double", new DoubleDecoder()));
        put("425", new DecoderInfo("425", null, "iepRefPriceUpLimit", "double", new DoubleDecoder()));
        put("426", new DecoderInfo("426", null, "iepRefPriceLowLimit", "double", new DoubleDecoder()));
        put("427", new DecoderInfo("427", null, "casDirection", "string", new PassThroughDecoder()));
        put("428", new DecoderInfo("428", null, "casBalanceQty", "double", new DoubleDecoder()));
        put("429", new DecoderInfo("429", null, "casIndicator", "string", new PassThroughDecoder()));
        put("430", new DecoderInfo("430", null, "tradeStatusID", "string", new PassThroughDecoder()));
        put("431", new DecoderInfo("431", null, "vcmTime", "string", new PassThroughDecoder()));
        put("432", new DecoderInfo("432", null, "vcmTriggerPeriod", "vcmtriggerperiod", new VcmTriggerPeriodDecoder()));
        put("434", new DecoderInfo("434", null, "etfIOPV", "double", new DoubleDecoder()));
        put("435", new DecoderInfo("435", null, "casStatus", "string", new PassThroughDecoder()));
        // Key 436 uses the output name "dps", the same as key 44. Output names are therefore not
        // unique in this map; only the key identifies an entry.
        put("436", new DecoderInfo("436", null, "dps", "double", new DoubleDecoder()));

        put("437", new DecoderInfo("437", null, "S_HK_SZ_StockConnect", "string", new PassThroughDecoder()));
        put("517", new DecoderInfo("517", null, "dayClose", "string", new PassThroughDecoder()));

/***********************************************************************************
 * Combinational Decoders
 **********************************************************************************/
        put("324S1", new DecoderInfo("324S1", Arrays.asList("324", "38"), "turnoverRate", "turnoverrate", new TurnoverRateDecoder()));
        // Entries that pass a list as the second argument name the field ids they draw on: a
        // singleton list for one source, Arrays.asList for several. OrderRatioAH draws on 318
        // alone; the 324S1 entry just above draws on 324 and 38.
        put("OrderRatioAH", new DecoderInfo("OrderRatioAH", Collections.singletonList("318"), "orderRatioAH", "orderratioah", new OrderRatioAhDecoder()));
        // As put here, the minute-bar keys I1 to I60, with and without an S suffix, draw on id 159
        // and share the output name "minutebar" and MinuteChartDecoder. Id 159 has no entry of its
        // own in this map.
        put("I1", new DecoderInfo("I1", Collections.singletonList("159"), "minutebar", "minutechart", new MinuteChartDecoder()));
        // I1S is put again a few entries below with identical arguments, so the later put replaces
        // this one with an equal entry.
        put("I1S", new DecoderInfo("I1S", Collections.singletonList("159"), "minutebar", "minutechart", new MinuteChartDecoder()));
        put("I3", new DecoderInfo("I3", Collections.singletonList("159"), "minutebar", "minutechart", new MinuteChartDecoder()));
        put("I3S", new DecoderInfo("I3S", Collections.singletonList("159"), "minutebar", "minutechart", new MinuteChartDecoder()));
        put("I5", new DecoderInfo("I5", Collections.singletonList("159"), "minutebar", "minutechart", new MinuteChartDecoder()));
        // I5S is put again later with source 161 and output name "chartTransQueue". That later put
        // replaces this one, so the map holds the 161-based entry for I5S, not this 159-based one.
        put("I5S", new DecoderInfo("I5S", Collections.singletonList("159"), "minutebar", "minutechart", new MinuteChartDecoder()));
        put("I5S1", new DecoderInfo("I5S1", Collections.singletonList("159"), "minutebar", "minutechart", new MinuteChartDecoder()));
        put("I5S2", new DecoderInfo("I5S2", Collections.singletonList("159"), "minutebar", "minutechart", new MinuteChartDecoder()));
        put("I10", new DecoderInfo("I10", Collections.singletonList("159"), "minutebar", "minutechart", new MinuteChartDecoder()));
        put("I15", new DecoderInfo("I15", Collections.singletonList("159"), "minutebar", "minutechart", new MinuteChartDecoder()));
        put("I30", new DecoderInfo("I30", Collections.singletonList("159"), "minutebar", "minutechart", new MinuteChartDecoder()));
        put("I60", new DecoderInfo("I60", Collections.singletonList("159"), "minutebar", "minutechart", new MinuteChartDecoder()));
        // Second put of I1S. It is identical to the first, so the result for that key is
        // unchanged.
        put("I1S", new DecoderInfo("I1S", Collections.singletonList("159"), "minutebar", "minutechart", new MinuteChartDecoder()));

        // Key 559 is put again among the SF entries with the same arguments; the second put
        // replaces this one.
        put("559", new DecoderInfo("559", null, "dtdcPercentPremium", "double", new DoubleDecoder()));

        // The SF variants keep source 159 and MinuteChartDecoder but output under "transQueue".
        // Entries 161 and 82S1 also use that output name, so the output name alone does not tell a
        // minute-chart result from a transaction result.
        put("I1SF", new DecoderInfo("I1SF", Collections.singletonList("159"), "transQueue", "minutechart", new MinuteChartDecoder()));
        put("I1SSF", new DecoderInfo("I1SSF", Collections.singletonList("159"), "transQueue", "minutechart", new MinuteChartDecoder()));
        put("I3SF", new DecoderInfo("I3SF", Collections.singletonList("159"), "transQueue", "minutechart", new MinuteChartDecoder()));
        put("I3SSF", new DecoderInfo("I3SSF", Collections.singletonList("159"), "transQueue", "minutechart", new MinuteChartDecoder()));
        put("I5SF", new DecoderInfo("I5SF", Collections.singletonList("159"), "transQueue", "minutechart", new MinuteChartDecoder()));
        put("I5SSF", new DecoderInfo("I5SSF", Collections.singletonList("159"), "transQueue", "minutechart", new MinuteChartDecoder()));
        put("I5SS1F", new DecoderInfo("I5SS1F", Collections.singletonList("159"), "transQueue", "minutechart", new MinuteChartDecoder()));
        put("I5SS2F", new DecoderInfo("I5SS2F", Collections.singletonList("159"), "transQueue", "minutechart", new MinuteChartDecoder()));
        put("I10SF", new DecoderInfo("I10SF", Collections.singletonList("159"), "transQueue", "minutechart", new MinuteChartDecoder()));
        put("I15SF", new DecoderInfo("I15SF", Collections.singletonList("159"), "transQueue", "minutechart", new MinuteChartDecoder()));
        put("I30SF", new DecoderInfo("I30SF", Collections.singletonList("159"), "transQueue", "minutechart", new MinuteChartDecoder()));
        put("I60SF", new DecoderInfo("I60SF", Collections.singletonList("159"), "transQueue", "minutechart", new MinuteChartDecoder()));
        put("559", new DecoderInfo("559", null, "dtdcPercentPremium", "double", new DoubleDecoder()));
        // 443 and 444 share the qtyAsk type and VolumeMapDecoder class under the names qty_bid and
        // qty_ask.
        put("444", new DecoderInfo("444", null, "qty_ask", "qtyAsk", new VolumeMapDecoder()));
        put("443", new DecoderInfo("443", null, "qty_bid", "qtyAsk", new VolumeMapDecoder()));
        // NS minute charts draw on id 82, which has no plain entry here; only 82S1 and 82S2 exist.
        // They output under "chartTransQueue", like the S entries that draw on 161.
        put("I1NS", new DecoderInfo("I1NS", Collections.singletonList("82"), "chartTransQueue", "minutechart", new MinuteChartDecoder()));
        // This put replaces the earlier 159-based I5S entry, so I5S ends up drawing on 161 like
        // I15S, I30S and I60S below. Moving it above the earlier put would reverse which entry
        // survives.
        put("I5S", new DecoderInfo("I5S", Collections.singletonList("161"), "chartTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I5NS", new DecoderInfo("I5NS", Collections.singletonList("82"), "chartTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I15S", new DecoderInfo("I15S", Collections.singletonList("161"), "chartTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I15NS", new DecoderInfo("I15NS", Collections.singletonList("82"), "chartTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I30S", new DecoderInfo("I30S", Collections.singletonList("161"), "chartTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I30NS", new DecoderInfo("I30NS", Collections.singletonList("82"), "chartTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I60S", new DecoderInfo("I60S", Collections.singletonList("161"), "chartTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I60NS", new DecoderInfo("I60NS", Collections.singletonList("82"), "chartTransQueue", "minutechart", new MinuteChartDecoder()));

        // TICK draws on 161 like the S minute charts, but decodes with TickChartDecoder under the
        // "tickchart" label and the "tickTransQueue" output name.
        put("TICK", new DecoderInfo("TICK", Collections.singletonList("161"), "tickTransQueue", "tickchart", new TickChartDecoder()));

        // Key 161 lists itself as its own source, so a source list may contain the key being
        // registered. 481 and 482 further down follow the same pattern.
        put("161", new DecoderInfo("161", Collections.singletonList("161"), "transQueue", "transaction", new TransactionDecoder()));

        // 82S1 and 82S2 both draw on 161 with TransactionDecoder and differ only in output name:
        // "transQueue" versus "82S2_transQueue".
        put("82S1", new DecoderInfo("82S1", Collections.singletonList("161"), "transQueue", "transaction", new TransactionDecoder()));

        put("82S2", new DecoderInfo("82S2", Collections.singletonList("161"), "82S2_transQueue", "transaction", new TransactionDecoder()));

        // OrderRatio reads 241 through BidAskSummaryDecoder2, whereas OrderRatioAH reads 318
        // through BidAskSummaryDecoder. The two ratio entries therefore differ in both decoder
        // class and source queue.
        put("OrderRatio", new DecoderInfo("OrderRatio", Collections.singletonList("241"), "orderRatio", "orderratio", new BidAskSummaryDecoder2()));

        // Limit-up and limit-down share the same three sources in the same order: 49, 117 and 315,
        // named close, upLimit and prefixGBName in this map. They differ only in output name,
        // label and decoder class.
        put("49C1", new DecoderInfo("49C1", Arrays.asList("49", "117", "315"), "limitUp", "limitup", new LimitUpDecoder()));
        put("49C2", new DecoderInfo("49C2", Arrays.asList("49", "117", "315"), "limitDown", "limitdown", new LimitDownDecoder()));
        // Fluctuation draws on 41, 42 and 49, which this map names high, low and close, in that
        // order.
        put("Fluctuation", new DecoderInfo("Fluctuation", Arrays.asList("41", "42", "49"), "fluctuation", "fluctuation", new FluctuationDecoder()));

        // The Data4 entries for money flow, short sell and warrant pass null for sources and reuse
        // the key as output name; each has its own label and decoder class.
        put("Data4MoneyFlow", new DecoderInfo("Data4MoneyFlow", null, "Data4MoneyFlow", "moneyflow", new MoneyFlowDecoder()));
        put("Data4ShortSell", new DecoderInfo("Data4ShortSell", null, "Data4ShortSell", "shortsell", new ShortSellDecoder()));
        put("Data4Warrant", new DecoderInfo("Data4Warrant", null, "Data4Warrant", "chartwar", new WarrantChartDecoder()));
        // Day-bar entries list five sources in a fixed order: 38, 34, 54, 41 and 42, named volume,
        // nominal, open, high and low in this map. The _PRE day bars later keep that order with
        // pre-session ids.
        put("Data4H", new DecoderInfo("Data4H", Arrays.asList("38", "34", "54", "41", "42"), "Data4H", "daychart", new DayChartDecoder()));
        put("Data4A", new DecoderInfo("Data4A", Arrays.asList("38", "34", "54", "41", "42"), "Data4A", "daychart", new DayChartDecoder()));
        put("Premium4AH", new DecoderInfo("Premium4AH", Arrays.asList("38", "34", "54", "41", "42"), "Premium4AH", "daychart", new DayChartDecoder()));

        put("I100S", new DecoderInfo("I100S", Arrays.asList("38", "34", "54", "41", "42"), "daybar", "daychart", new DayChartDecoder()));
        put("I101S", new DecoderInfo("I101S", Arrays.asList("38", "34", "54", "41", "42"), "daybar", "daychart", new DayChartDecoder()));
        put("I102S", new DecoderInfo("I102S", Arrays.asList("38", "34", "54", "41", "42"), "daybar", "daychart", new DayChartDecoder()));
        put("I103S", new DecoderInfo("I103S", Arrays.asList("38", "34", "54", "41", "42"), "daybar", "daychart", new DayChartDecoder()));
        // NS day bars put turnover (37) in the first source position instead of volume (38); the
        // other four sources are unchanged.
        put("I100NS", new DecoderInfo("I100NS", Arrays.asList("37", "34", "54", "41", "42"), "daybar", "daychart", new DayChartDecoder()));
        put("I101NS", new DecoderInfo("I101NS", Arrays.asList("37", "34", "54", "41", "42"), "daybar", "daychart", new DayChartDecoder()));
        put("I102NS", new DecoderInfo("I102NS", Arrays.asList("37", "34", "54", "41", "42"), "daybar", "daychart", new DayChartDecoder()));
        put("I103NS", new DecoderInfo("I103NS", Arrays.asList("37", "34", "54", "41", "42"), "daybar", "daychart", new DayChartDecoder()));

        //option data fields
        put("34O1", new DecoderInfo("34O1", Collections.singletonList("34"), "optionNorminal", "option", new OptionDecoder()));
        // Each O1 key wraps exactly one base field, whose id is the part of the key before O1, and
        // decodes it with OptionDecoder under the "option" label. Adding an option field means
        // listing the base id as its single source.
        put("38O1", new DecoderInfo("38O1", Collections.singletonList("38"), "optionVol", "option", new OptionDecoder()));
        put("40O1", new DecoderInfo("40O1", Collections.singletonList("40"), "optionChg", "option", new OptionDecoder()));
        put("41O1", new DecoderInfo("41O1", Collections.singletonList("41"), "optionHigh", "option", new OptionDecoder()));
        put("42O1", new DecoderInfo("42O1", Collections.singletonList("42"), "optionLow", "option", new OptionDecoder()));
        put("49O1", new DecoderInfo("49O1", Collections.singletonList("49"), "optionPrv_Close", "option", new OptionDecoder()));
        put("52O1", new DecoderInfo("52O1", Collections.singletonList("52"), "optionAsk", "option", new OptionDecoder()));
        put("53O1", new DecoderInfo("53O1", Collections.singletonList("53"), "optionBid", "option", new OptionDecoder()));
        put("54O1", new DecoderInfo("54O1", Collections.singletonList("54"), "optionOpen", "option", new OptionDecoder()));
        // 119O1 wraps the structured bid-ask quantity field, while the other O1 entries wrap
        // doubles or strings. OptionDecoder receives all of them under one label.
        put("119O1", new DecoderInfo("119O1", Collections.singletonList("119"), "optionBidAsk", "option", new OptionDecoder()));
        put("121O1", new DecoderInfo("121O1", Collections.singletonList("121"), "optionLast_Qty", "option", new OptionDecoder()));
        put("122O1", new DecoderInfo("122O1", Collections.singletonList("122"), "optionLastIndicator", "option", new OptionDecoder()));
        put("123O1", new DecoderInfo("123O1", Collections.singletonList("123"), "optionPre_Vol", "option", new OptionDecoder()));
        put("124O1", new DecoderInfo("124O1", Collections.singletonList("124"), "optionChgVol", "option", new OptionDecoder()));
        put("125O1", new DecoderInfo("125O1", Collections.singletonList("125"), "optionGOI", "option", new OptionDecoder()));
        put("126O1", new DecoderInfo("126O1", Collections.singletonList("126"), "optionNOI", "option", new OptionDecoder()));
        put("127O1", new DecoderInfo("127O1", Collections.singletonList("127"), "optionChgGOI", "option", new OptionDecoder()));
        put("128O1", new DecoderInfo("128O1", Collections.singletonList("128"), "optionChgNOI", "option", new OptionDecoder()));
        // TRANSSUM passes null for sources, unlike the transaction entries that list 161, 481 or
        // 498.
        put("TRANSSUM", new DecoderInfo("TRANSSUM", null, "transSummary", "transsummary", new TransSummaryDecoder()));
        // HotSectors draws on 108, which is also registered on its own near the end of the block
        // as a pass-through string entry.
        put("HotSectors", new DecoderInfo("HotSectors", Collections.singletonList("108"), "hotSectors", "hotsector", new HotSectorDecoder()));
        // The quota and top-10 entries draw on Q1, Q2 and Q3, ids that have no entry of their own
        // in this map.
        put("DailyQuotaData", new DecoderInfo("DailyQuotaData", Collections.singletonList("Q1"), "DailyQuotaData", "dailyquotadata", new DailyQuotaDecoder()));
        put("MonthlyQuotaData", new DecoderInfo("MonthlyQuotaData", Collections.singletonList("Q2"), "MonthlyQuotaData", "monthlyquotadata", new MonthlyQuotaDecoder()));
        put("Top10StockConnectTurnover", new DecoderInfo("Top10StockConnectTurnover", Collections.singletonList("Q3"), "Top10StockConnectTurnover", "top10stockconnectturnover", new Top10StockConnectDecoder()));
        put("451", new DecoderInfo("451", null, "exchangeCode", "string", new PassThroughDecoder()));
        put("458", new DecoderInfo("458", null, "allDividendAnnouncement", "string", new PassThroughDecoder()));
        // Keys 459 to 469 are labelled "long" with LongDecoder, except 466, which is a
        // pass-through string.
        put("459", new DecoderInfo("459", null, "operatingReveuePerShare", "long", new LongDecoder()));
        put("460", new DecoderInfo("460", null, "bookValuePerShare", "long", new LongDecoder()));
        put("461", new DecoderInfo("461", null, "cashFlowYield", "long", new LongDecoder()));
        put("462", new DecoderInfo("462", null, "enterpriseValue", "long", new LongDecoder()));
        put("463", new DecoderInfo("463", null, "revenue", "long", new LongDecoder()));
        put("464", new DecoderInfo("464", null, "MSEarningsPerShare", "long", new LongDecoder()));
        put("465", new DecoderInfo("465", null, "MSForwardEstimateEPS", "long", new LongDecoder()));
        put("466", new DecoderInfo("466", null, "MSMediumBusinessDesc", "string", new PassThroughDecoder()));
        put("467", new DecoderInfo("467", null, "preVolume", "long", new LongDecoder()));
        put("468", new DecoderInfo("468", null, "postVolume", "long", new LongDecoder()));
        put("469", new DecoderInfo("469", null, "CUSIP", "long", new LongDecoder()));
        put("470", new DecoderInfo("470", null, "nasdaqFinStatus", "string", new PassThroughDecoder()));
        put("471", new DecoderInfo("471", null, "generalInstrumentStatus", "string", new PassThroughDecoder()));
        put("472", new DecoderInfo("472", null, "msIndCd", "string", new PassThroughDecoder()));
        // Keys 494 to 505 are doubles apart from the string 504. Ids 494 to 499, 502 and 505 are
        // also the single sources of the US-suffixed entries below, so renumbering them changes
        // what those entries read.
        put("494", new DecoderInfo("494", null, "lowerStrikePrice", "double", new DoubleDecoder()));
        put("495", new DecoderInfo("495", null, "upperStrikePrice", "double", new DoubleDecoder()));
        put("496", new DecoderInfo("496", null, "inTheRangePayment", "double", new DoubleDecoder()));
        put("497", new DecoderInfo("497", null, "outOfTheRangePayment", "double", new DoubleDecoder()));
        put("498", new DecoderInfo("498", null, "potentialReturn", "double", new DoubleDecoder()));
        put("499", new DecoderInfo("499", null, "upperStrikeDistance", "double", new DoubleDecoder()));
        put("500", new DecoderInfo("500", null, "upperStrikeDistanceRate", "double", new DoubleDecoder()));
        put("501", new DecoderInfo("501", null, "lowerStrikeDistance", "double", new DoubleDecoder()));
        put("502", new DecoderInfo("502", null, "lowerStrikeDistanceRate", "double", new DoubleDecoder()));
        put("503", new DecoderInfo("503", null, "strikeDistanceRate", "double", new DoubleDecoder()));
        put("504", new DecoderInfo("504", null, "isInTheRange", "string", new PassThroughDecoder()));
        put("505", new DecoderInfo("505", null, "strikeWidth", "double", new DoubleDecoder()));

        // The B keys pass null for sources and reuse the key as output name. B3, B4, B6 and B7
        // share the "speflow" label and SpeFlowDecoder, and B5 and B9 share "spebro" and
        // SpeBrokerDecoder. Each key still gets its own decoder instance.
        put("B1", new DecoderInfo("B1", null, "B1", "industryanalysis", new IndustryAnalysisDecoder()));
        put("B2", new DecoderInfo("B2", null, "B2", "spestk", new SpeStockDecoder()));
        put("B3", new DecoderInfo("B3", null, "B3", "speflow", new SpeFlowDecoder()));
        put("B4", new DecoderInfo("B4", null, "B4", "speflow", new SpeFlowDecoder()));
        put("B5", new DecoderInfo("B5", null, "B5", "spebro", new SpeBrokerDecoder()));
        put("B6", new DecoderInfo("B6", null, "B6", "speflow", new SpeFlowDecoder()));
        put("B7", new DecoderInfo("B7", null, "B7", "speflow", new SpeFlowDecoder()));
        put("B8", new DecoderInfo("B8", null, "B8", "region", new RegionDecoder()));
        put("B9", new DecoderInfo("B9", null, "B9", "spebro", new SpeBrokerDecoder()));

        // Key 108 is the source listed by HotSectors; its own entry here is a plain pass-through
        // string.
        put("108", new DecoderInfo("108", null, "", "string", new PassThroughDecoder()));
        put("302", new DecoderInfo("302", null, "tradeStatus", "string", new PassThroughDecoder()));
        put("488", new DecoderInfo("488", null, "preAsk", "double", new DoubleDecoder()));
        put("489", new DecoderInfo("489", null, "preBid", "double", new DoubleDecoder()));
        // Keys 473, 474, 475 and 477, together with 467 from the earlier long block, are the five
        // sources of the _PRE day bars. Their out-of-order placement has no effect on the HashMap.
        put("473", new DecoderInfo("473", null, "preOpen", "double", new DoubleDecoder()));
        put("474", new DecoderInfo("474", null, "preHigh", "double", new DoubleDecoder()));
        put("475", new DecoderInfo("475", null, "preLow", "double", new DoubleDecoder()));
        put("477", new DecoderInfo("477", null, "preNominal", "double", new DoubleDecoder()));
        put("479", new DecoderInfo("479", null, "prePerChange", "double", new DoubleDecoder()));
        put("480", new DecoderInfo("480", null, "preNoOfTrans", "long", new LongDecoder()));
        put("478", new DecoderInfo("478", null, "preChange", "double", new DoubleDecoder()));
        // 481 and 482 list themselves as source, as 161 does, and 481 also feeds the I*S_PRE
        // minute charts below.
        put("481", new DecoderInfo("481", Collections.singletonList("481"), "preTransQueue", "transaction", new TransactionDecoder()));
        put("482", new DecoderInfo("482", Collections.singletonList("482"), "preTranQueueTickNo", "transaction", new TransactionDecoder()));
        // Pre-session minute charts use MinuteChartDecoder like the regular S charts, but draw on
        // 481. They output under "preTransQueue", the same output name as the 481 transaction
        // entry.
        put("I1S_PRE", new DecoderInfo("I1S_PRE", Collections.singletonList("481"), "preTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I5S_PRE", new DecoderInfo("I5S_PRE", Collections.singletonList("481"), "preTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I15S_PRE", new DecoderInfo("I15S_PRE", Collections.singletonList("481"), "preTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I30S_PRE", new DecoderInfo("I30S_PRE", Collections.singletonList("481"), "preTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I60S_PRE", new DecoderInfo("I60S_PRE", Collections.singletonList("481"), "preTransQueue", "minutechart", new MinuteChartDecoder()));
        // Pre-session day bars list 467, 477, 473, 474 and 475, named preVolume, preNominal,
        // preOpen, preHigh and preLow here. That keeps the volume, nominal, open, high and low
        // order of the regular day bars.
        put("I100S_PRE", new DecoderInfo("I100S_PRE", Arrays.asList("467", "477", "473", "474", "475"), "daybar", "daychart", new DayChartDecoder()));
        put("I101S_PRE", new DecoderInfo("I101S_PRE", Arrays.asList("467", "477", "473", "474", "475"), "daybar", "daychart", new DayChartDecoder()));
        put("I102S_PRE", new DecoderInfo("I102S_PRE", Arrays.asList("467", "477", "473", "474", "475"), "daybar", "daychart", new DayChartDecoder()));
        put("I103S_PRE", new DecoderInfo("I103S_PRE", Arrays.asList("467", "477", "473", "474", "475"), "daybar", "daychart", new DayChartDecoder()));
        put("485", new DecoderInfo("485", null, "preTurnover", "long", new LongDecoder()));

        // Each US-suffixed key lists the id before "US" as its only source and gives it a
        // post-session output name. The same numeric id is thus reached under two names; for
        // example, 505 is strikeWidth and 505US is postAsk.
        put("505US", new DecoderInfo("505US", Collections.singletonList("505"), "postAsk", "double", new DoubleDecoder()));
        put("506", new DecoderInfo("506", null, "postBid", "double", new DoubleDecoder()));
        put("490", new DecoderInfo("490", null, "postOpen", "double", new DoubleDecoder()));
        put("491", new DecoderInfo("491", null, "postHigh", "double", new DoubleDecoder()));
        put("492", new DecoderInfo("492", null, "postLow", "double", new DoubleDecoder()));
        put("494US", new DecoderInfo("494US", Collections.singletonList("494"), "postNominal", "double", new DoubleDecoder()));
        put("496US", new DecoderInfo("496US", Collections.singletonList("496"), "postPerChange", "double", new DoubleDecoder()));
        // 497US and 502US are the US entries labelled "long" with LongDecoder, while 498US and
        // 499US use TransactionDecoder.
        put("497US", new DecoderInfo("497US", Collections.singletonList("497"), "postNoOfTrans", "long", new LongDecoder()));
        put("495US", new DecoderInfo("495US", Collections.singletonList("495"), "postChange", "double", new DoubleDecoder()));
        put("498US", new DecoderInfo("498US", Collections.singletonList("498"), "postTransQueue", "transaction", new TransactionDecoder()));
        put("499US", new DecoderInfo("499US", Collections.singletonList("499"), "postTranQueueTickNo", "transaction", new TransactionDecoder()));
        // Post-session minute charts draw on 498, the id that 498US also wraps, and output under
        // "postTransQueue".
        put("I1S_POST", new DecoderInfo("I1S_POST", Collections.singletonList("498"), "postTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I5S_POST", new DecoderInfo("I5S_POST", Collections.singletonList("498"), "postTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I15S_POST", new DecoderInfo("I15S_POST", Collections.singletonList("498"), "postTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I30S_POST", new DecoderInfo("I30S_POST", Collections.singletonList("498"), "postTransQueue", "minutechart", new MinuteChartDecoder()));
        put("I60S_POST", new DecoderInfo("I60S_POST", Collections.singletonList("498"), "postTransQueue", "minutechart", new MinuteChartDecoder()));
        // Post-session day bars list 468, 494, 490, 491 and 492. Ids 468, 490, 491 and 492 are
        // named postVolume, postOpen, postHigh and postLow here, and 494 is the id that 494US
        // reads as postNominal.
        put("I100S_POST", new DecoderInfo("I100S_POST", Arrays.asList("468", "494", "490", "491", "492"), "daybar", "daychart", new DayChartDecoder()));
        put("I101S_POST", new DecoderInfo("I101S_POST", Arrays.asList("468", "494", "490", "491", "492"), "daybar", "daychart", new DayChartDecoder()));
        put("I102S_POST", new DecoderInfo("I102S_POST", Arrays.asList("468", "494", "490", "491", "492"), "daybar", "daychart", new DayChartDecoder()));
        put("I103S_POST", new DecoderInfo("I103S_POST", Arrays.asList("468", "494", "490", "491", "492"), "daybar", "daychart", new DayChartDecoder()));
        // 502US builds its one-element list with Arrays.asList rather than
        // Collections.singletonList. Both hold a single id; the first is fixed-size and the second
        // immutable.
        put("502US", new DecoderInfo("502US", Arrays.asList("502"), "postTurnover", "long", new LongDecoder()));

        // Keys 901 to 903 close the block as pass-through strings with null sources, like the
        // simple entries at its top.
        put("901", new DecoderInfo("901", null, "maxChangeStock", "string", new PassThroughDecoder()));
        put("902", new DecoderInfo("902", null, "minChangeStock", "string", new PassThroughDecoder()));
        put("903", new DecoderInfo("903", null, "maxTurnoverStock", "string", new PassThroughDecoder()));
    }};
}
