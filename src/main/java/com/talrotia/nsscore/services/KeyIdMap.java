/*
 * Maps descriptive quote-field names to the id strings that identify those fields, and provides
 * helpers for the US post-market fields. rKeyIdMap looks a name up in the shared static map and
 * falls back to the name itself. Eight post-market ids (494–499, 502, 505) exist in a bare form,
 * which the map also assigns to strike-range fields, and in a "US"-suffixed form. The
 * isPostMarketField* checks accept a field only when the case number contains "US". The two
 * QuoteData methods then rewrite the NssData inside the quote in place, either moving a bare id to
 * its US form or only setting the post-market name, and return the same object.
 */
package com.talrotia.nsscore.services;

import com.talrotia.nsscore.context.model.QuoteData;

import java.util.HashMap;
import java.util.Map;

public class KeyIdMap {
    /**
     * A plain HashMap filled by an instance initializer of an anonymous subclass, so it is
     * populated once when the class loads. It stays public and mutable, so any later put replaces
     * the id for that name for every caller. Ids are strings and not all numeric: some carry
     * suffixes such as "O1", "US", "S1" or "C1", and some map a name to itself.
     */
    public static final Map<String, String> keyIdMap = new HashMap<String, String>() {
        {
            // Entries are listed roughly in ascending id order, but not every number is used (no
            // name maps to "21" or "30", for instance). Listing order has no effect on lookups.
            put("code", "1");
            put("tcName", "2");
            put("scName", "3");
            put("enName", "4");
            // technical indicator
            put("sma10", "5");
            put("sma20", "6");
            put("sma50", "7");
            put("sma250", "8");
            put("mthHigh1", "9");
            put("mthLow1", "10");
            put("wkHigh52", "11");
            put("wkLow52", "12");
            put("market", "13");
            put("industryRelation", "14");
            put("indexRelation", "15");
            put("securityType", "16");
            put("hv20", "17");
            put("marketCap", "18");
            put("mNav", "19");
            put("exercisePrice", "20");
            put("entitlementRatio", "22");
            put("issuerNameTChi", "23");
            put("issuerNameSChi", "24");
            put("issuerNameEng", "25");
            put("lpCode", "26");
            put("warrantType", "27");
            //CBBC
            put("callPrice", "28");
            put("CBBCType", "29");
            put("srRU", "31");
            //Relationship
            put("CBBCRelation", "32");
            put("warrantRelation", "33");
            put("nominal", "34");
            put("perChange", "36");
            put("turnover", "37");
            put("volume", "38");
            put("noOfTrans", "39");
            put("change", "40");
            put("high", "41");
            put("low", "42");
            put("peRatio", "43");
            put("dps", "44");
            put("eps", "45");
            put("expectEps", "46");
            put("expectDps", "47");
            put("expectmNav", "48");
            put("close", "49");
            put("iep", "50");
            put("iev", "51");
            put("ask", "52");
            put("bid", "53");
            put("open", "54");
            put("percentYield", "55");
            put("expectPercentYield", "56");
            put("expectPeRatio", "57");
            put("weightedAverage", "58");
            put("volumeRatio", "59");
            put("volT", "60");
            put("amtT", "61");
            put("percentMNav", "62");
            put("expectNetProfit", "63");
            put("percentIV", "64");
            put("conversionCost", "65");
            put("delta", "66");
            put("gearingRatio", "67");
            put("effectiveGearingRatio", "68");
            put("daysToExpiry", "69");
            put("lastTradingDate", "70");
            put("lpBuyVolume", "71");
            put("lpBuyPrice", "72");
            put("lpSoldVolume", "73");
            put("lpSoldPrice", "74");
            put("outstandingQuantity", "75");
            put("perOutstandingQuantity", "76");
            put("unitsIssued", "77");
            put("shortsell", "78");
            put("percentPremium", "79");
            put("availableTradingDay", "80");
            put("summaryQueue", "81");
            put("brokerQueue", "83");
            put("boardLot", "84");
            put("currency", "85");
            put("spread", "86");
            put("bidaskforcebar", "87");
            put("buysellforcebar", "88");
            put("indBuysellforcebar", "89");
            put("adrCloseHKD", "90");
            put("adrPercentChg", "91");
            put("priceUpDown", "92");
            put("underlyingCBBCTurnover", "93");
            put("underlyingWARTurnover", "94");
            put("d52WeekNHigh", "95");
            put("d52WeekNLow", "96");
            put("freeText", "97");
            put("industryBuySellTurnoverRatioBar", "99");
            put("warPerOutstandingQuantity", "100");
            put("CBBCPerOutstandingQuantity", "101");
            put("warOutstandingQuantity", "102");
            put("CBBCOutstandingQuantity", "103");
            put("industryTurnover", "104");
            put("industryPerMT", "105");
            put("rate", "106");
            put("premium", "107");
            put("warNewListing", "109");
            put("CBBCNewListing", "110");
            put("warExpiring", "111");
            put("CBBCExpiring", "112");
            put("CBBCKnockOuts", "113");
            put("CBBCHighRisk", "114");
            put("previousDayTurnover", "115");
            put("perPreviousDayTurnoverOfMT", "116");
            put("upLimit", "117");
            put("downLimit", "118");
            put("singleQty", "119");
            put("futureQueue", "120");
            put("lastQty", "121");
            put("lastIndicator", "122");
            put("prvVol", "123");
            put("chgVol", "124");
            put("g_o_i", "125");
            put("n_o_i", "126");
            put("chgGOI", "127");
            put("chgNOI", "128");
            put("eas", "129");
            put("time", "131");
            put("l_high", "133");
            put("l_low", "134");
            put("ttlVol", "135");
            put("ttlPrvVol", "136");
            put("ttlGOI", "137");
            put("ttlNOI", "138");
            put("ttlChgGOI", "139");
            put("ttlChgNOI", "140");
            put("comboSeriesName", "145");
            put("fpp1M", "148");
            put("fpp3M", "149");
            put("fpp6M", "150");
            put("fpp1Y", "151");
            put("avgPerChange", "153");
            put("bidAskForceBarNormal", "158");
            put("transQueue", "161");
            // "160" appearing after "161" and "323" appearing among the 23x ids only affects
            // reading order. HashMap lookups do not depend on insertion order.
            put("priceUpDownNoChangeNoTurnover", "160");
            put("perMoneyness", "200");
            put("stock2SpreadTable", "201");
            put("perChgToCallPrc", "202");
            put("chgToCallPrc", "203");
            put("issuerPrice", "204");
            put("prosticksModalPoint", "205");
            put("prosticksModalCount", "206");
            put("prosticksActiveRangeUP", "207");
            put("prosticksActiveRangeLow", "208");
            put("nbv", "209");
            put("currencyFinStmt", "210");
            put("netProfit", "211");
            put("currencyProfitEstSummary", "212");

            put("listCurrency", "215");
            put("listPrice", "216");
            put("listDate", "217");
            put("isc", "218");
            put("eventRemindar_ExDate", "219");
            put("eventRemindar_PayDate", "220");
            put("eventRemindar_AnnDate", "221");
            put("eventRemindar_ResultDate", "222");
            put("eventRemindar", "223");
            put("dividendAnnouncement", "224");
            put("disclosureofInterests", "225");
            put("fundRaising", "226");
            put("shortSellDate", "227");
            put("asc", "228");

            put("noAdjHistHigh", "229");
            put("noAdjHistLow", "230");
            put("issuerInitEng", "231");
            put("issuerInitTChi", "232");
            put("issuerInitSChi", "233");
            put("called", "234");
            put("turnover_top50", "235");
            put("cCloseAt1MthsAgo", "237");
            put("cCloseAt6MthsAgo", "238");
            put("cCloseAt12MthsAgo", "239");
            put("cCloseAt3MthsAgo", "323");
            put("dSummaryQueue", "241");
            put("underlyingAssetTC", "245");
            put("underlyingAssetSC", "246");
            put("underlyingAssetEng", "247");
            put("categoryTC", "248");
            put("categorySC", "249");
            put("categoryEng", "250");

            put("stkSuspendReminder", "286");
            put("nav", "289");
            put("etfNavDate", "290");

            put("ahftMktStatus", "292"); // AHFT market status

            put("ratio", "299");
            put("prefixGBName", "315");
            put("perMaxRise", "316");
            put("perMaxDecline", "317");

            put("sSummaryQueue", "318");
            put("stockConnect", "319");
            put("stockIndustry", "320");
            put("freeFloatISC", "324");
            put("upLimitPrice", "325");
            put("downLimitPrice", "326");
            put("reachLimitUpDown", "327");
            put("blockTradeTurnoverRatioBar", "400");
            put("blockTurnover", "401");
            put("blockVolume", "402");
            put("pbRatio", "406");
            put("p_est_nav", "407");
            put("prem", "409");
            put("rsi9", "417");
            put("rsi14", "418");
            put("shortSellPercent", "419");
            put("shortSell5SMA", "420");
            put("ETFPremium", "421");

            put("vcmTrigger", "422");
            put("vcmIndicator", "423");


            put("casRefPrice", "424");
            put("iepRefPriceUpLimit", "425");

            put("iepRefPriceLowLimit", "426");
            put("casDirection", "427");
            put("casBalanceQty", "428");

            put("casIndicator", "429");
            put("tradeStatusID", "430");
            put("vcmTime", "431");

            put("vcmTriggerPeriod", "432");
            put("etfIOPV", "434");
            put("casStatus", "435");

            put("S_HK_SZ_StockConnect", "437");

            //Options Market
            put("optionNorminal", "34O1");
            put("optionVol", "38O1");
            put("optionChg", "40O1");
            put("optionHigh", "41O1");
            put("optionLow", "42O1");
            put("optionPrv_Close", "49O1");
            put("optionAsk", "52O1");
            put("optionBid", "53O1");
            put("optionOpen", "54O1");
            put("optionBidAsk", "119O1");
            put("optionLast_Qty", "121O1");
            put("optionLastIndicator", "122O1");
            put("optionPre_Vol", "123O1");
            put("optionChgVol", "124O1");
            put("optionGOI", "125O1");
            put("optionNOI", "126O1");
            put("optionChgGOI", "127O1");
            put("optionChgNOI", "128O1");

            put("preOpen", "473");
            put("preHigh", "474");
            put("preLow", "475");
            put("preNominal", "477");
            put("preChange", "478");
            put("prePerChange", "479");
            put("preNoOfTrans", "480");
            put("preTransQueue", "481");
            put("preTranQueueTickNo", "482");
            put("preTurnover", "485");
            put("preAsk", "488");
            put("preBid", "489");
            //Post Market Fields
            put("postOpen", "490");
            put("postHigh", "491");
            put("postLow", "492");
            // The "US" suffix keeps these ids apart from the bare 494–505 ids that the
            // strike-range entries at the end of the map use.
            put("postNominal", "494US");
            put("postChange", "495US");
            put("postPerChange", "496US");
            put("postNoOfTrans", "497US");
            put("postTransQueue", "498US");
            put("postTranQueueTickNo", "499US");
            put("postTurnover", "502US");
            put("postAsk", "505US");
            put("postBid", "506");

            put("dayClose", "517");

            put("dtdcPercentPremium", "559");
            // For these identity entries a lookup returns the key unchanged, which is also what
            // rKeyIdMap returns for a name with no entry.
            put("underlyingEN", "underlyingEN");
            put("underlyingSC", "underlyingSC");
            put("underlyingTC", "underlyingTC");

            put("qty_bid", "443");
            put("qty_ask", "444");

            // "324S1" differs from freeFloatISC's "324" only by its suffix, so the two names stay
            // distinct keys with distinct ids.
            put("turnoverRate", "324S1");
            put("orderRatioAH", "OrderRatioAH");
            put("tickTransQueue", "TICK");

            put("82S2_transQueue", "82S2_transQueue");
            put("161_transQueue", "161S1");
            put("82S1_transQueue", "82S1");
            put("orderRatio", "OrderRatio");
            // Both limit ids reuse close's base "49" with a "C1" or "C2" suffix.
            put("limitUp", "49C1");
            put("limitDown", "49C2");
            put("fluctuation", "Fluctuation");
            put("Data4MoneyFlow", "Data4MoneyFlow");
            put("Data4ShortSell", "Data4ShortSell");
            put("Data4Warrant", "Data4Warrant");
            put("Data4H", "Data4H");
            put("Data4A", "Data4A");
            put("Premium4AH", "Premium4AH");

            put("transSummary", "TRANSSUM");
            put("hotSectors", "HotSectors");

            put("DailyQuotaData", "DailyQuotaData");
            put("MonthlyQuotaData", "MonthlyQuotaData");
            put("Top10StockConnectTurnover", "Top10StockConnectTurnover");


            put("exchangeCode", "451");
            put("allDividendAnnouncement", "458");
            put("operatingReveuePerShare", "459");
            put("bookValuePerShare", "460");
            put("cashFlowYield", "461");
            put("enterpriseValue", "462");
            put("revenue", "463");
            put("MSEarningsPerShare", "464");
            put("MSForwardEstimateEPS", "465");
            put("MSMediumBusinessDesc", "466");
            put("preVolume", "467");
            put("postVolume", "468");
            put("CUSIP", "469");

            put("generalInstrumentStatus", "471");
            put("msIndCd", "472");

            // These strike-range names map to the bare strings "494" through "505". The same bare
            // strings are the ones that changePostMarketFieldId rewrites to the US form and that
            // isPostMarketFieldWithoutUS recognises.
            put("lowerStrikePrice", "494");
            put("upperStrikePrice", "495");
            put("inTheRangePayment", "496");
            put("outOfTheRangePayment", "497");
            put("potentialReturn", "498");
            put("upperStrikeDistance", "499");
            put("upperStrikeDistanceRate", "500");
            put("lowerStrikeDistance", "501");
            put("lowerStrikeDistanceRate", "502");
            put("strikeDistanceRate", "503");
            put("isInTheRange", "504");
            put("strikeWidth", "505");

        }
    };

    /**
     * Reads the quote's NssData field id and, for the eight bare post-market ids, replaces it with
     * the "US" form and sets the matching post-market name. For example, "502" becomes "502US"
     * with name "postTurnover", the same id keyIdMap gives for "postTurnover". The method does not
     * look at any case number, so it rewrites any quote whose id matches. Ids already ending in
     * "US", the unhandled 500, 501, 503, 504 and 506, and every other id leave the quote
     * untouched. A null field id makes the String switch throw NullPointerException.
     */
    public static QuoteData changePostMarketFieldId(QuoteData qd) {
        String fieldId = qd.getNssData().getFieldID();
        // The switch has no default branch, so an unmatched id falls through with no change and no
        // error.
        switch (fieldId) {
            case "494":
                qd.getNssData().setFieldID("494US");
                qd.getNssData().setName("postNominal");
                break;
            case "495":
                qd.getNssData().setFieldID("495US");
                qd.getNssData().setName("postChange");
                break;
            case "496":
                qd.getNssData().setFieldID("496US");
                qd.getNssData().setName("postPerChange");
                break;
            case "497":
                qd.getNssData().setFieldID("497US");
                qd.getNssData().setName("postNoOfTrans");
                break;
            case "498":
                qd.getNssData().setFieldID("498US");
                qd.getNssData().setName("postTransQueue");
                break;
            case "499":
                qd.getNssData().setFieldID("499US");
                qd.getNssData().setName("postTranQueueTickNo");
                break;
            case "502":
                qd.getNssData().setFieldID("502US");
                qd.getNssData().setName("postTurnover");
                break;
            case "505":
                qd.getNssData().setFieldID("505US");
                qd.getNssData().setName("postAsk");
                break;
        }
        // Returns the same QuoteData it was given, after any in-place change, so callers can chain
        // calls or ignore the return value.
        return qd;
    }

    /**
     * Returns true only when caseNo contains "US" (case-sensitive) and field is one of the sixteen
     * strings: the eight post-market ids in either bare or "US" form. For example, caseNo
     * containing "US" with field "505" gives true, with "503" gives false, and any field with a
     * caseNo lacking "US" gives false. The result equals isPostMarketFieldWithUS OR
     * isPostMarketFieldWithoutUS for the same arguments. A null caseNo throws
     * NullPointerException. A null field throws too, unless caseNo lacks "US", because && then
     * skips the comparison.
     */
    public static boolean isPostMarketField(String caseNo, String field) {
        return caseNo.contains("US") && (field.equals("494US") || field.equals("495US") || field.equals("496US")
                || field.equals("497US") || field.equals("498US") || field.equals("499US") || field.equals("502US")
                || field.equals("505US") || field.equals("494") || field.equals("495") || field.equals("496")
                || field.equals("497") || field.equals("498") || field.equals("499") || field.equals("502") || field.equals("505"));
    }

    /**
     * Same caseNo test as isPostMarketField, but matches only the eight "US"-suffixed ids, so
     * "494US" passes and "494" does not.
     */
    public static boolean isPostMarketFieldWithUS(String caseNo, String field) {
        return caseNo.contains("US") && (field.equals("494US") || field.equals("495US") || field.equals("496US")
                || field.equals("497US") || field.equals("498US") || field.equals("499US") || field.equals("502US")
                || field.equals("505US"));
    }

    /**
     * Same caseNo test, but matches only the eight bare ids. These are exactly the inputs that
     * changePostMarketFieldId converts, so a true result marks a quote whose id that method would
     * rewrite.
     */
    public static boolean isPostMarketFieldWithoutUS(String caseNo, String field) {
        return caseNo.contains("US") && (field.equals("494") || field.equals("495") || field.equals("496") || field.equals("497")
                || field.equals("498") || field.equals("499") || field.equals("502") || field.equals("505"));
    }

    // Returns the field id mapped to the key, or the key itself when it has no mapping.
    public static String rKeyIdMap(String key) {
        // Uses containsKey before get, so a name absent from the map returns the name rather than
        // null. For example, "sma10" gives "5", "optionVol" gives "38O1", and an unknown "abc"
        // gives "abc". A null key has no entry, so it returns null.
        return keyIdMap.containsKey(key) ? keyIdMap.get(key) : key;
    }

    /**
     * Sets the post-market name for the eight ids in either bare or "US" form without touching the
     * id. For example, "498" stays "498" and "498US" stays "498US", and both get name
     * "postTransQueue". Unlike changePostMarketFieldId, it also matches the "US" forms, so it can
     * name quotes whose id was already converted. Unmatched ids are left unchanged, and a null id
     * throws NullPointerException in the switch.
     */
    public static QuoteData setPostNameForFieldId(QuoteData qd) {
        String fieldId = qd.getNssData().getFieldID();
        switch (fieldId) {
            case "494":
            case "494US":
                qd.getNssData().setName("postNominal");
                break;
            case "495":
            case "495US":
                qd.getNssData().setName("postChange");
                break;
            case "496":
            case "496US":
                qd.getNssData().setName("postPerChange");
                break;
            case "497":
            case "497US":
                qd.getNssData().setName("postNoOfTrans");
                break;
            case "498":
            case "498US":
                qd.getNssData().setName("postTransQueue");
                break;
            case "499":
            case "499US":
                qd.getNssData().setName("postTranQueueTickNo");
                break;
            case "502":
            case "502US":
                qd.getNssData().setName("postTurnover");
                break;
            case "505":
            case "505US":
                qd.getNssData().setName("postAsk");
                break;
        }
        // Returns the same mutated QuoteData instance it received.
        return qd;
    }
}
