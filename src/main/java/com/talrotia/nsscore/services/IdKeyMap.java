/*
 * Maps string ids to field-name keys through one static HashMap, filled once when IdKeyMap is
 * initialized. rIdKeyMap looks up an id and returns its key, or passes the id back when there is
 * no entry. Lookups compare whole strings, so suffixed ids such as "494US", "324S1" or "34O1" are
 * separate entries from the plain numbers. Some keys are names rather than numbers, and several of
 * them map to themselves.
 */
package com.talrotia.nsscore.services;

import java.util.HashMap;
import java.util.Map;

public class IdKeyMap {
	
	/**
	 * Double-brace initialization: the puts run in the instance initializer of an anonymous
	 * HashMap subclass when this static field is assigned. The field is final, but the map itself
	 * has no unmodifiable wrapper.
	 */
	public final static Map<String, String> idKeyMap = new HashMap<String, String>() {
		{
			// Keys are decimal strings without leading zeros here, so "01" finds no entry and
			// rIdKeyMap returns "01" unchanged.
			put("1", "code");
			put("2", "tcName");
			put("3", "scName");
			put("4", "enName");
			put("5", "sma10");
			put("6", "sma20");
			put("7", "sma50");
			put("8", "sma250");
			put("9", "mthHigh1");
			put("10", "mthLow1");
			put("11", "wkHigh52");
			put("12", "wkLow52");
			put("13", "market");
			put("14", "industryRelation");
			put("15", "indexRelation");
			put("16", "securityType");
			put("17", "hv20");
			put("18", "marketCap");
			put("19", "mNav");
			put("20", "exercisePrice");
			put("22", "entitlementRatio");
			put("23", "issuerNameTChi");
			put("24", "issuerNameSChi");
			put("25", "issuerNameEng");
			put("26", "lpCode");
			put("27", "warrantType");
			put("28", "callPrice");
			put("29", "CBBCType");
			// Numbering has gaps: "21" and "30" have no entry, so rIdKeyMap("21") returns "21".
			put("31", "srRU");
			put("32", "CBBCRelation");
			put("33", "warrantRelation");
			put("34", "nominal");
			put("36", "perChange");
			put("37", "turnover");
			put("38", "volume");
			put("39", "noOfTrans");
			put("40", "change");
			put("41", "high");
			put("42", "low");
			put("43", "peRatio");
			put("44", "dps");
			put("45", "eps");
			put("46", "expectEps");
			put("47", "expectDps");
			put("48", "expectmNav");
			put("49", "close");
			put("50", "iep");
			put("51", "iev");
			put("52", "ask");
			put("53", "bid");
			put("54", "open");
			put("55", "percentYield");
			put("56", "expectPercentYield");
			put("57", "expectPeRatio");
			put("58", "weightedAverage");
			put("59", "volumeRatio");
			put("60", "volT");
			put("61", "amtT");
			put("62", "percentMNav");
			put("63", "expectNetProfit");
			put("64", "percentIV");
			put("65", "conversionCost");
			put("66", "delta");
			put("67", "gearingRatio");
			put("68", "effectiveGearingRatio");
			put("69", "daysToExpiry");
			put("70", "lastTradingDate");
			put("71", "lpBuyVolume");
			put("72", "lpBuyPrice");
			put("73", "lpSoldVolume");
			put("74", "lpSoldPrice");
			put("75", "outstandingQuantity");
			put("76", "perOutstandingQuantity");
			put("77", "unitsIssued");
			put("78", "shortsell");
			put("79", "percentPremium");
			put("80", "availableTradingDay");
			put("81", "summaryQueue");
			put("83", "brokerQueue");
			put("84", "boardLot");
			put("85", "currency");
			put("86", "spread");
			put("87", "bidaskforcebar");
			put("88", "buysellforcebar");
			put("89", "indBuysellforcebar");
			put("90", "adrCloseHKD");
			put("91", "adrPercentChg");
			put("92", "priceUpDown");
			put("93", "underlyingCBBCTurnover");
			put("94", "underlyingWARTurnover");
			put("95", "d52WeekNHigh");
			put("96", "d52WeekNLow");
			put("97", "freeText");
			put("99", "industryBuySellTurnoverRatioBar");
			put("100", "warPerOutstandingQuantity");
			put("101", "CBBCPerOutstandingQuantity");
			put("102", "warOutstandingQuantity");
			put("103", "CBBCOutstandingQuantity");
			put("104", "industryTurnover");
			put("105", "industryPerMT");
			put("106", "rate");
			put("107", "premium");
			put("109", "warNewListing");
			put("110", "CBBCNewListing");
			put("111", "warExpiring");
			put("112", "CBBCExpiring");
			put("113", "CBBCKnockOuts");
			put("114", "CBBCHighRisk");
			put("115", "previousDayTurnover");
			put("116", "perPreviousDayTurnoverOfMT");
			put("117", "upLimit");
			put("118", "downLimit");
			put("119", "singleQty");
            // From here the source indentation switches between tabs and spaces; this has no
            // effect on the entries.
            put("120", "futureQueue");
            put("121", "lastQty");
            put("122", "lastIndicator");
            put("123", "prvVol");
            put("124", "chgVol");
            put("125", "g_o_i");
            put("126", "n_o_i");
            put("127", "chgGOI");
            put("128", "chgNOI");
            put("129", "eas");
            put("131", "time");
			// Keys are plain strings, so "133" maps to "l_high" and "131" maps to "time", no
			// matter which entries sit next to them in the source.
			put("133","l_high");
            put("134","l_low");
            put("135", "ttlVol");
            put("136", "ttlPrvVol");
            put("137", "ttlGOI");
            put("138", "ttlNOI");
            put("139", "ttlChgGOI");
            put("140", "ttlChgNOI");
			put("145", "comboSeriesName");
			put("148", "fpp1M");
			put("149", "fpp3M");
			put("150", "fpp6M");
			put("151", "fpp1Y");
			put("153", "avgPerChange");
			put("158", "bidAskForceBarNormal");
			put("160", "priceUpDownNoChangeNoTurnover");
			put("200", "perMoneyness");
			put("201", "stock2SpreadTable");
			put("202", "perChgToCallPrc");
			put("203", "chgToCallPrc");
			put("204", "issuerPrice");
			put("205", "prosticksModalPoint");
			put("206", "prosticksModalCount");
			put("207", "prosticksActiveRangeUP");
			put("208", "prosticksActiveRangeLow");
			put("209", "nbv");
			put("210", "currencyFinStmt");
			put("211", "netProfit");
			put("212", "currencyProfitEstSummary");
			put("215", "listCurrency");
			put("216", "listPrice");
			put("217", "listDate");
			put("218", "isc");
			put("219", "eventRemindar_ExDate");
			put("220", "eventRemindar_PayDate");
			put("221", "eventRemindar_AnnDate");
			put("222", "eventRemindar_ResultDate");

			// "223" maps to the bare "eventRemindar", while "219" to "222" carry suffixed names.
			// These are five independent keys.
			put("223", "eventRemindar");

			put("224", "dividendAnnouncement");
			put("225", "disclosureofInterests");
			put("226", "fundRaising");

			put("227","shortSellDate");
			put("228","asc");
			put("229","noAdjHistHigh");
			put("230","noAdjHistLow");
			put("231","issuerInitEng");
			put("232","issuerInitTChi");
			put("233","issuerInitSChi");
			put("234","called");
			put("235","turnover_top50");

			put("237","cCloseAt1MthsAgo");
			// Key "323" sits among "237" to "239" in the source but is stored like any other key;
			// HashMap iteration follows hash order, not the order of these puts.
			put("323","cCloseAt3MthsAgo");
			put("238","cCloseAt6MthsAgo");
			put("239","cCloseAt12MthsAgo");
			put("241","dSummaryQueue");
			put("245","underlyingAssetTC");
			put("246","underlyingAssetSC");
			put("247","underlyingAssetEng");
			put("248","categoryTC");
			put("249","categorySC");
			put("250","categoryEng");

			put("286","stkSuspendReminder");
			put("289","nav");
			put("290","etfNavDate");
			put("292","ahftMktStatus");
			put("299","ratio");
			put("315","prefixGBName");
			put("316","perMaxRise");
			put("317","perMaxDecline");
			put("318","sSummaryQueue");
			put("319","stockConnect");
			put("320","stockIndustry");
			// "324" maps to "freeFloatISC", while "324S1" further down maps to "turnoverRate"; the
			// suffix makes them different keys.
			put("324","freeFloatISC");
			put("325","upLimitPrice");
			put("326","downLimitPrice");
			put("327","reachLimitUpDown");

            put("400","blockTradeTurnoverRatioBar");
            put("401","blockTurnover");
            put("402","blockVolume");

			put("406","pbRatio");
			put("407","p_est_nav");
			put("409","prem");

			put("417","rsi9");
			put("418","rsi14");
			put("419","shortSellPercent");
			put("420","shortSell5SMA");
			put("421","ETFPremium");

			put("422","vcmTrigger");
			put("423","vcmIndicator");
			put("424","casRefPrice");
			put("425","iepRefPriceUpLimit");
			put("426","iepRefPriceLowLimit");
			put("427","casDirection");
			put("428","casBalanceQty");
			put("429","casIndicator");
			put("430","tradeStatusID");
			put("431","vcmTime");
			put("432","vcmTriggerPeriod");
			put("434","etfIOPV");
			put("435","casStatus");
			put("437","S_HK_SZ_StockConnect");

			// "559" is listed out of numeric order, which has no effect on lookup.
			put("559","dtdcPercentPremium");

			put("443","qty_bid");
			put("444","qty_ask");

			put("473", "preOpen");
			put("474", "preHigh");
			put("475", "preLow");
			put("477", "preNominal");
			put("478", "preChange");
			put("479", "prePerChange");
			put("480", "preNoOfTrans");			//Pre Market Total No. of Trans.
			put("481", "preTransQueue");
			put("482", "preTranQueueTickNo");
			put("485", "preTurnover");			//Pre Market Turnover
			put("488", "preAsk");
			put("489", "preBid");
			
			put("490","postOpen");
			put("491","postHigh");
			put("492","postLow");
			// Several post-market ids carry a "US" suffix, while "490" to "492" and "506" do not.
			// For example, "494US" maps to "postNominal", whereas plain "494" maps to
			// "lowerStrikePrice" in the structure-product block.
			put("494US","postNominal");
			put("495US","postChange");
			put("496US","postPerChange");
			put("497US","postNoOfTrans");
			put("498US","postTransQueue");
			put("499US","postTranQueueTickNo");
			put("502US","postTurnover");
			put("505US","postAsk");
			put("506","postBid");

			put("517","dayClose");

			put("324S1","turnoverRate");

			// Transaction
			put("OrderRatioAH", "orderRatioAH"); // Order Ratio Sum for Arbitrage Board
			put("TICK", "tickTransQueue");

			// Suffixed keys: "82S1" and "82S2" map to distinct transQueue names, and neither
			// touches a plain "82" entry, which does not exist.
			put("161S1", "161_transQueue");
			put("82S1", "82S1_transQueue");
			put("82S2", "82S2_transQueue");
			put("OrderRatio", "orderRatio"); // Order Ratio Sum

			put("49C1", "limitUp"); // Limit Up
			put("49C2", "limitDown"); // Limit Down

			put("Fluctuation", "fluctuation");
			// Identity mappings: rIdKeyMap("Data4H") returns "Data4H" whether the entry exists or
			// not, so these entries only matter to code that reads idKeyMap directly.
			put("Data4MoneyFlow", "Data4MoneyFlow");
			put("Data4ShortSell", "Data4ShortSell");
			put("Data4Warrant", "Data4Warrant"); // Active warrant
			put("Data4H", "Data4H");
			put("Data4A", "Data4A");
			put("Premium4AH", "Premium4AH"); // Premium for AH share class

			// Option Market
			put("34O1", "optionNorminal");
			put("38O1", "optionVol");
			put("40O1", "optionChg");
			put("41O1", "optionHigh");
			put("42O1", "optionLow");
			put("49O1", "optionPrv_Close");
			put("52O1", "optionAsk");
			put("53O1", "optionBid");
			put("54O1", "optionOpen");
			put("119O1", "optionBidAsk");
            put("121O1", "optionLast_Qty");
            put("122O1", "optionLastIndicator");
            put("123O1", "optionPre_Vol");
            put("124O1", "optionChgVol");
            put("125O1", "optionGOI");
            put("126O1", "optionNOI");
            put("127O1", "optionChgGOI");
            put("128O1", "optionChgNOI");

			put("TRANSSUM", "transSummary");
			put("HotSectors", "hotSectors");
			put("DailyQuotaData", "DailyQuotaData");
			put("MonthlyQuotaData", "MonthlyQuotaData");
			put("Top10StockConnectTurnover", "Top10StockConnectTurnover");

			// Ids "451" to "472" map to further instrument and fundamentals names. "470" has no
			// entry, so it falls through unchanged.
			put("451", "exchangeCode");
			put("458", "allDividendAnnouncement");
			put("459", "operatingReveuePerShare");
			put("460", "bookValuePerShare");
			put("461", "cashFlowYield");
			put("462", "enterpriseValue");
			put("463", "revenue");
			put("464", "MSEarningsPerShare");
			put("465", "MSForwardEstimateEPS");
			put("466", "MSMediumBusinessDesc");
			put("467", "preVolume");
			put("468", "postVolume");
			put("469", "CUSIP");
			put("471", "generalInstrumentStatus");
			put("472", "msIndCd");

			//structure product
			put("494","lowerStrikePrice");
			put("495","upperStrikePrice");
			put("496","inTheRangePayment");
			put("497","outOfTheRangePayment");
			put("498","potentialReturn");
			put("499","upperStrikeDistance");
			put("500","upperStrikeDistanceRate");
			put("501","lowerStrikeDistance");
			put("502","lowerStrikeDistanceRate");
			put("503","strikeDistanceRate");
			put("504","isInTheRange");
			put("505","strikeWidth");
			// Each underlying name maps to itself, like the Data4 keys.
			put("underlyingEN","underlyingEN");
			put("underlyingSC","underlyingSC");
			put("underlyingTC","underlyingTC");
		}
	};

	
	/** Returns the key mapped to the given id, or the id itself if it has no mapping. */
	public static String rIdKeyMap(String ids) {
		// HashMap.containsKey(null) is false, so a null id reaches the final return and comes back
		// as null.
		if (idKeyMap.containsKey(ids)) {
			return idKeyMap.get(ids);
		}
		// Example: rIdKeyMap("49") returns "close", and rIdKeyMap("21") returns "21".
		return ids;
	}
}
