/*
 * Holds the string constants that name market-data fields in two forms. The FID_ (and HK_FID_)
 * constants hold short field ids: most are plain decimal numbers, some add a letter suffix such as
 * O1, S1, C1 or US, chart ids begin with I, and a few are whole words. The FKEY_ constants hold
 * readable keys, mostly in camel case. The class has no methods or state, so nothing here links an
 * id to its key; the link is only the shared name suffix, as in FID_HIGH and FKEY_HIGH. Every
 * field is a compile-time constant, so Java inlines the value into each class that uses it, and
 * changing a value needs those classes rebuilt too.
 */
package com.talrotia.nsscore.services;

/**
 * Field ids and field keys used in API mapping.
 */
public class ApiFields {

    /**
     * Ids "1" to "4" cover the code and three names. They pair by suffix with FKEY_CODE,
     * FKEY_TC_NAME, FKEY_SC_NAME and FKEY_EN_NAME further down. The TC, SC and EN (or ENG) trio
     * recurs for issuer names, issuer initials, underlying assets and categories, and each member
     * of a trio has its own id.
     */
    public static final String FID_CODE = "1";
    public static final String FID_TC_NAME = "2";
    public static final String FID_SC_NAME = "3";
    public static final String FID_EN_NAME = "4";

    /**
     * The number in each name is not the id. FID_SMA_10 is "5" and FID_SMA_250 is "8", while the
     * matching keys "sma10" to "sma250" do carry the period. Ids must be copied from here, never
     * built from the period.
     */
    public static final String FID_SMA_10 = "5";
    public static final String FID_SMA_20 = "6";
    public static final String FID_SMA_50 = "7";
    public static final String FID_SMA_250 = "8";

    /**
     * Ids run "13" to "16" here. Ids "9" to "12", for the one-month and 52-week highs and lows,
     * are declared much further down. Declaration order has no effect, since a field is found by
     * its exact string, but it means the numbers cannot be read off by position.
     */
    public static final String FID_MARKET = "13";
    public static final String FID_INDUSTRY_REL = "14";
    public static final String FID_INDEX_REL = "15";
    public static final String FID_SECURITY_TYPE = "16";

    /**
     * As with the SMA ids, the 20 in FID_HV20 is part of the name only. Its id is "17" and its key
     * is "hv20".
     */
    public static final String FID_HV20 = "17";
    public static final String FID_MARKET_CAP = "18";
    public static final String FID_M_NAV = "19";

    /**
     * Ids "20" to "29" belong to warrant and CBBC terms. Id "22" (FID_ENTITLEMENT_RATIO) sits in
     * the etf group further down, so this numeric range is split across two groups of
     * declarations.
     */
    public static final String FID_EXERCISE_PRICE = "20";
    public static final String FID_EXPIRY_DATE = "21";
    public static final String FID_ISSUER_NAME_TC = "23";
    public static final String FID_ISSUER_NAME_SC = "24";
    public static final String FID_ISSUER_NAME_EN = "25";
    public static final String FID_LP_CODE = "26";
    public static final String FID_WARRANT_TYPE = "27";
    public static final String FID_CALL_PRICE = "28";
    public static final String FID_CBBC_TYPE = "29";

    /**
     * Values in this group are not in ascending order. FID_TURNOVER "37" follows FID_VOLUME "38",
     * and FID_PER_CHANGE "36" comes before both. Lookups go by whole string, so the order changes
     * nothing; keep each value unique when adding fields.
     */
    public static final String FID_SR_RU = "31";
    public static final String FID_CBBC_RELATION = "32";
    public static final String FID_WARR_RELATION = "33";
    public static final String FID_NOMINAL = "34";
    public static final String FID_PER_CHANGE = "36";
    public static final String FID_VOLUME = "38";
    public static final String FID_TURNOVER = "37";
    public static final String FID_NO_OF_TRANS = "39";
    public static final String FID_CHANGE = "40";

    /**
     * Ids "41" and "42" are also the bases of the option ids "41O1" and "42O1" declared below.
     * "40" (FID_CHANGE, just above), "34", "38" and "52" to "54" serve as bases in the same way.
     */
    public static final String FID_HIGH = "41";
    public static final String FID_LOW = "42";
    public static final String FID_PE_RATIO = "43";
    public static final String FID_DPS = "44";
    public static final String FID_EPS = "45";
    public static final String FID_EXPECT_EPS = "46";
    public static final String FID_EXPECT_DPS = "47";
    public static final String FID_EM_NAV = "48";
    /**
     * FID_CLOSE "49" is the start of three other ids: "49O1" (FID_O_PRV_CLOSE), "49C1"
     * (FID_LIMIT_UP) and "49C2" (FID_LIMIT_DOWN). A startsWith("49") test would match all four, so
     * ids must be compared with equals.
     */
    public static final String FID_CLOSE = "49";

    /**
     * Ids "50" to "54" cover the opening auction and quote prices. "52", "53" and "54" are reused
     * with the O1 suffix for the option ask, bid and open.
     */
    public static final String FID_IEP = "50";
    public static final String FID_IEV = "51";
    public static final String FID_ASK = "52";
    public static final String FID_BID = "53";
    public static final String FID_OPEN = "54";

    /**
     * Yield, expected yield, expected P/E and weighted average take ids "55" to "58". Their keys
     * are percentYield, expectPercentYield, expectPeRatio and weightedAverage.
     */
    public static final String FID_PERCENT_YIELD = "55";
    public static final String FID_EXPECT_PERCENT_YIELD = "56";
    public static final String FID_EXPECT_PE_RATIO = "57";
    public static final String FID_WEIGHTED_AVG = "58";

    /**
     * Ids "59" to "62" pair with keys volumeRatio, volT, amtT and percentMNav. The keys shorten
     * names differently than the ids do, so the FKEY_ constant should be used rather than a key
     * derived from the field name.
     */
    public static final String FID_VOLUME_RATIO = "59";
    public static final String FID_VOLUME_T = "60";
    public static final String FID_AMT_T = "61";
    public static final String FID_PERCENT_M_NAV = "62";

    /**
     * Ids "63" to "68" pair by suffix with the keys from expectNetProfit to effectiveGearingRatio.
     * FID_EFF_GEARING_RATIO's key spells the word out as "effectiveGearingRatio".
     */
    public static final String FID_EXPECT_NET_PROFIT = "63";
    public static final String FID_PERCENT_IV = "64";
    public static final String FID_CONVERSION_COST = "65";
    public static final String FID_DELTA = "66";
    public static final String FID_GEARING_RATIO = "67";
    public static final String FID_EFF_GEARING_RATIO = "68";

    /**
     * Id "70" pairs with key "lastTradingDate", not "lastTradeDate". The key wording can differ
     * from the constant name, so the constant is the only reliable spelling.
     */
    public static final String FID_DAYS_TO_EXPIRY = "69";
    public static final String FID_LAST_TRADE_DATE = "70";

    /**
     * The four liquidity-provider ids run "71" to "74" in buy-volume, buy-price, sold-volume,
     * sold-price order. The keys spell out "Volume" where the names say VOL.
     */
    public static final String FID_LP_BUY_VOL = "71";
    public static final String FID_LP_BUY_PRICE = "72";
    public static final String FID_LP_SOLD_VOL = "73";
    public static final String FID_LP_SOLD_PRICE = "74";

    /**
     * Ids "75" to "80" carry on the numeric run. FID_SHORTSELL "78" is a different field from
     * FID_PERCENT_SHORTSELL "419", FID_SHORTSELL5SMA "420" and FID_SHORTSELL_DATE "227".
     */
    public static final String FID_OUTSTAND_QUAN = "75";
    public static final String FID_PERCENT_OUTSTAND_QUAN = "76";
    public static final String FID_UNITS_ISSUED = "77";
    public static final String FID_SHORTSELL = "78";
    public static final String FID_PERCENT_PREMIUM = "79";
    public static final String FID_AVAILABLE_TRADINGDAY = "80";
    public static final String FID_SUMMARY_QUEUE = "81";
    /**
     * "161" and "161S1" are distinct ids. The key FKEY_S_TRANSQUEUE is "161_transQueue", which is
     * built on "161" and not on "161S1"; FID_TRANSQUEUE itself pairs with the plain key
     * "transQueue".
     */
    public static final String FID_TRANSQUEUE = "161";
    public static final String FID_S_TRANSQUEUE = "161S1";
    /**
     * FID_ISC takes id "218" though it is declared among ids in the 70s and 80s. Its key is "isc",
     * and FID_FREE_FLOAT_ISC "324" is a separate field.
     */
    public static final String FID_ISC = "218";
    /**
     * Ids "83" to "86" finish this run. "82" appears only as the base of "82S1" and "82S2" further
     * down, and "81" is taken by FID_SUMMARY_QUEUE above.
     */
    public static final String FID_BROKER_QUEUE = "83";
    public static final String FID_BOARDLOT = "84";
    public static final String FID_CURRENCY = "85";
    public static final String FID_SPREAD = "86";

    /**
     * Ids "225" to "235" run upward here. FID_TURNOVER_TOP50 "235" pairs with the key
     * "turnover_top50", one of the few keys with an underscore.
     */
    public static final String FID_DISCLOSURE_INTERESTS = "225";
    public static final String FID_FUND_RAISING = "226";
    public static final String FID_SHORTSELL_DATE = "227";
    public static final String FID_ASC = "228";
    public static final String FID_NO_ADJ_HIST_HIGH = "229";
    public static final String FID_NO_ADJ_HIST_LOW = "230";
    public static final String FID_ISSUER_INIT_ENG = "231";
    public static final String FID_ISSUER_INIT_TCHI = "232";
    public static final String FID_ISSUER_INIT_SCHI = "233";
    public static final String FID_CALLED = "234";
    public static final String FID_TURNOVER_TOP50 = "235";
    
    /**
     * Ids "224" down to "219" are declared in descending order. The four date fields have keys
     * that share the prefix "eventRemindar_", for example FKEY_EX_DATE "eventRemindar_ExDate". So
     * a prefix test on FKEY_EVENT_REMINDAR's value "eventRemindar" would also match those four
     * keys.
     */
    public static final String FID_DIVIDEND_ANNOUNCEMENT = "224";
    public static final String FID_EVENT_REMINDAR = "223";
    public static final String FID_RESULT_DATE = "222";
    public static final String FID_ANN_DATE = "221";
    public static final String FID_PAY_DATE = "220";
    public static final String FID_EX_DATE = "219";
    
    /**
     * FID_D_SUMMARY_QUEUE "241" is separate from FID_SUMMARY_QUEUE "81" and FID_SSUMMARY_QUEUE
     * "318". Each has its own key: dSummaryQueue, summaryQueue and sSummaryQueue.
     */
    public static final String FID_D_SUMMARY_QUEUE = "241";
    
    /**
     * Two trios share the TC, SC, ENG pattern: underlying asset ("245" to "247") and category
     * ("248" to "250"). Their keys end in TC, SC and Eng. They differ from the underlyingTC,
     * underlyingSC and underlyingEN ids and keys declared later.
     */
    public static final String FID_UNDERLYING_ASSET_TC = "245";
    public static final String FID_UNDERLYING_ASSET_SC = "246";
    public static final String FID_UNDERLYING_ASSET_ENG = "247";
    public static final String FID_CATEGORY_TC = "248";
    public static final String FID_CATEGORY_SC = "249";
    public static final String FID_CATEGORY_ENG = "250";
    
    /**
     * The listing ids are out of order: currency "215", date "217", price "216". Pair them by
     * name, not by position.
     */
    public static final String FID_LIST_CURRENCY = "215";
    public static final String FID_LIST_DATE = "217";
    public static final String FID_LIST_PRICE = "216";
    
    /**
     * Ids "212" down to "209" are declared in descending order. Their keys are
     * currencyProfitEstSummary, netProfit, currencyFinStmt and nbv.
     */
    public static final String FID_CURR_PROFITEST_SUMMARY = "212";
    public static final String FID_NET_PROFIT = "211";
    public static final String FID_CURRENCY_FINSTMT = "210";
    public static final String FID_NBV = "209";
   
    /**
     * Id "458" has key "allDividendAnnouncement", which is distinct from
     * FKEY_DIVIDEND_ANNOUNCEMENT "dividendAnnouncement" for id "224".
     */
    public static final String FID_ALL_DIVIDEND_ANNOUNCE = "458";

    /**
     * Ids "9" to "12" fill the gap between the SMA ids and "13". The keys put the period last:
     * FID_1M_HIGH pairs with "mthHigh1" and FID_52W_HIGH with "wkHigh52".
     */
    public static final String FID_1M_HIGH = "9";
    public static final String FID_1M_LOW = "10";
    public static final String FID_52W_HIGH = "11";
    public static final String FID_52W_LOW = "12";

    /**
     * Ids "95", "96", "97" and "99" are declared here. FID_IND_BS_TRN_FORCE_BAR "99" pairs with
     * the long key "industryBuySellTurnoverRatioBar".
     */
    public static final String FID_D52WK_N_HIGH = "95";
    public static final String FID_D52WK_N_LOW = "96";
    public static final String FID_FREE_TEXT = "97";
    public static final String FID_IND_BS_TRN_FORCE_BAR = "99";

    // CBBC
    public static final String FID_CBBC_PER_OUT_QTY = "101";
    /**
     * Warrant and CBBC ids alternate: "100" is the warrant percentage and "101" the CBBC
     * percentage, then "102" the warrant quantity and "103" the CBBC quantity. The CBBC keys start
     * with an upper-case "CBBC", so key matching is case-sensitive.
     */
    public static final String FID_WAR_PER_OUT_QTY = "100";

    public static final String FID_WAR_OUT_QTY = "102";
    public static final String FID_CBBC_OUT_QTY = "103";

    public static final String FID_INDUSTRY_TRN = "104";
    public static final String FID_INDUSTRY_PER_MT = "105";

    /**
     * Ids "106" to "114" cover rate, premium, an HK-suffixed field and the warrant/CBBC listing,
     * expiring, knock-out and high-risk lists. FID_ASA_HK's key is FKEY_ASC "asc", which shares
     * its name suffix with FID_ASC "228".
     */
    public static final String FID_RATE = "106";
    public static final String FID_PREMIUM = "107";
    public static final String FID_ASA_HK = "108";
    public static final String FID_WAR_NEW_LISTING = "109";
    public static final String FID_CBBC_NEW_LISTING = "110";
    public static final String FID_WAR_EXPIRING = "111";
    public static final String FID_CBBC_EXPIRING = "112";
    public static final String FID_CBBC_KNOCKOUTS = "113";
    public static final String FID_CBBC_HIGHRISK = "114";

    /**
     * Ids "115" to "120" carry on the run. FID_SINGLE_QTY "119" is also the base of the option id
     * "119O1", whose constant is named FID_O_BIDASK, so the base id and the option id have
     * unrelated names.
     */
    public static final String FID_PRV_DAY_TRN = "115";
    public static final String FID_PRV_DAY_TRN_MT = "116";
    public static final String FID_UP_LIMIT = "117";
    public static final String FID_DOWN_LIMIT = "118";
    public static final String FID_SINGLE_QTY = "119";
    public static final String FID_FUTURE_QUEUE = "120";

    /**
     * Ids "87" to "94" are declared after the run that reaches "120". The force-bar keys are all
     * lower case after the first word ("bidaskforcebar", "buysellforcebar"), unlike
     * FKEY_BIDASK_FORCEBAR_NORMAL "bidAskForceBarNormal".
     */
    public static final String FID_BIDASK_FORCE_BAR = "87";
    public static final String FID_BUYSELL_TRN_FORCE_BAR = "88";
    public static final String FID_IND_BUYSELL_FORCE_BAR = "89";
    public static final String FID_ADR_CLOSE_HKD = "90";
    public static final String FID_ADR_PERCENT_CHG = "91";
    public static final String FID_PRICE_UP_DOWN = "92";
    public static final String FID_UNDERLYING_CBBC_TRN = "93";
    public static final String FID_UNDERLYING_WAR_TRN = "94";
    /**
     * Both ids extend "82" with S1 or S2. Their keys append "_transQueue" to the id, so "82S1"
     * becomes "82S1_transQueue" and "82S2" becomes "82S2_transQueue", even though the second
     * constant is named TRANSACTION.
     */
    public static final String FID_D_TRANSQUEUE = "82S1";
    public static final String FID_TRANSACTION = "82S2";

    /**
     * Ids "201" to "208" run in order. Key FKEY_PROSTICKS_ACT_RANGE_UP ends in upper-case "UP"
     * while its partner ends in "Low".
     */
    public static final String FID_STOCK2SPREADTABLE = "201";
    public static final String FID_PERCHG_TO_CALLPRC = "202";
    public static final String FID_CHG_TO_CALLPRC = "203";
    public static final String FID_ISSUER_PRICE = "204";
    public static final String FID_PROSTICKS_MODAL_PT = "205";
    public static final String FID_PROSTICKS_MODAL_COUNT = "206";
    public static final String FID_PROSTICKS_ACT_RANGE_UP = "207";
    public static final String FID_PROSTICKS_ACT_RANGE_LOW = "208";

    /**
     * The three-month id breaks the sequence: 1 month is "237", 6 months "238", 12 months "239",
     * but 3 months is "323". Its key is "cCloseAt3MthsAgo", and the one-month key also says "Mths"
     * ("cCloseAt1MthsAgo").
     */
    public static final String FID_CCLOSEAT_1MTH_AGO = "237";
    public static final String FID_CCLOSEAT_3MTHS_AGO = "323";
    public static final String FID_CCLOSEAT_6MTHS_AGO = "238";
    public static final String FID_CCLOSEAT_12MTHS_AGO= "239";

    /**
     * RSI14 is "418" and RSI9 is "417", so the larger period has the larger id here, declared
     * first.
     */
    public static final String FID_RSI14 = "418";
    public static final String FID_RSI9 = "417";

    /**
     * These ids run from "160" down to "121", mostly in descending order. FID_TIME "131" and
     * FID_EAS "129" sit among the futures totals. Ids "121" to "128" are the bases of the O1
     * option ids declared next.
     */
    public static final String FID_PRC_UPDOWN_NOCHG_NOTRN = "160";
    public static final String FID_BIDASK_FORCEBAR_NORMAL = "158";
    public static final String FID_AVG_PER_CHANGE = "153";
    public static final String FID_FPP_1Y = "151";
    public static final String FID_FPP_6M = "150";
    public static final String FID_FPP_3M = "149";
    public static final String FID_FPP_1M = "148";
    public static final String FID_COMBO_SERIES = "145";
    /**
     * FID_L_HIGH "133" and FID_L_LOW "134" are different fields from FID_HIGH "41" and FID_LOW
     * "42". Their keys use underscores, as in "l_high" and "l_low".
     */
    public static final String FID_L_HIGH = "133";
    public static final String FID_L_LOW = "134";
    public static final String FID_TTL_VOL = "135";
    public static final String FID_TTL_PRV_VOL = "136";
    public static final String FID_TTL_GOI = "137";
    public static final String FID_TTL_NOI = "138";
    public static final String FID_TTL_CHG_GOI = "139";
    public static final String FID_TTL_CHG_NOI = "140";
    public static final String FID_TIME = "131";
    public static final String FID_EAS = "129";
    public static final String FID_NOI = "126";
    public static final String FID_CHG_NOI = "128";
    public static final String FID_GOI = "125";
    public static final String FID_CHG_GOI = "127";
    public static final String FID_CHG_VOL = "124";
    public static final String FID_PRV_VOL = "123";
    public static final String FID_LAST_INDICATOR = "122";
    public static final String FID_LAST_QTY = "121";

    /**
     * Each FID_O_ constant appends "O1" to a base id declared in this class. For example,
     * FID_CHG_GOI "127" gives "127O1", FID_PRV_VOL "123" gives "123O1" (here named PRE_VOL) and
     * FID_VOLUME "38" gives "38O1". Each matching FKEY_O_ key starts with "option".
     */
    public static final String FID_O_CHGGOI = "127O1";
    public static final String FID_O_CHGNOI = "128O1";
    public static final String FID_O_GOI = "125O1";
    public static final String FID_O_NOI = "126O1";
    public static final String FID_O_PRE_VOL = "123O1";
    public static final String FID_O_CHGVOL = "124O1";
    public static final String FID_O_VOL = "38O1";
    public static final String FID_O_HIGH = "41O1";
    public static final String FID_O_LOW = "42O1";
    public static final String FID_O_CHG = "40O1";
    public static final String FID_O_NORMINAL = "34O1";
    public static final String FID_O_PRV_CLOSE = "49O1";
    public static final String FID_O_ASK = "52O1";
    public static final String FID_O_BID = "53O1";
    public static final String FID_O_OPEN = "54O1";
    public static final String FID_O_LAST_QTY = "121O1";
    public static final String FID_O_LASTINDICATOR = "122O1";
    public static final String FID_O_BIDASK = "119O1";

    /**
     * Ids "315" to "327" are declared out of order, with "325" to "327" first. FID_TURNOVER_RATE
     * "324S1" extends FID_FREE_FLOAT_ISC "324", declared further down, so "324" and "324S1" are
     * separate fields.
     */
    public static final String FID_UP_LIMIT_PRICE = "325";
    public static final String FID_DOWN_LIMIT_PRICE = "326";
    public static final String FID_REACH_LIMIT_UPDOWN = "327";
    public static final String FID_PREFIX_GB_NAME = "315";
    public static final String FID_PER_MAX_RISE = "316";
    public static final String FID_PER_MAX_DECLINE = "317";
    public static final String FID_SSUMMARY_QUEUE = "318";
    public static final String FID_STOCK_CONNECT = "319";
    public static final String FID_STOCK_INDUSTRY = "320";
    public static final String FID_TURNOVER_RATE = "324S1";

    /**
     * Plain numeric ids and "US"-suffixed ids share numbers here. "494" is FID_LOWER_STRIKE_PRICE
     * and "494US" is FID_POST_NOMINAL; likewise "495"/"495US", "496"/"496US", "497"/"497US",
     * "498"/"498US", "499"/"499US", "502"/"502US" and "505"/"505US". Only an exact string
     * comparison keeps each pair apart.
     */
    public static final String FID_LOWER_STRIKE_PRICE = "494";
    public static final String FID_UPPER_STRIKE_PRICE = "495";
    public static final String FID_POST_CHANGE = "495US";
    public static final String FID_STRIKE_WIDTH = "505";
    public static final String FID_LOWER_STRIKE_DISTANCE = "501";
    public static final String FID_LOWER_STRIKE_DISTANCE_RATE = "502";
    public static final String FID_UPPER_STRIKE_DISTANCE = "499";
    public static final String FID_UPPER_STRIKE_DISTANCE_RATE = "500";
    public static final String FID_POST_PER_CHANGE = "496US";
    public static final String FID_POTENTIAL_RETURN = "498";
    public static final String FID_STRIK_EDISTANCE_RATE = "503";
    public static final String FID_POST_ASK = "505US";
    /**
     * FID_POST_BID is plain "506", with no US suffix, while FID_POST_ASK just above is "505US".
     * Copy the constant rather than assuming the post-market ids share a form.
     */
    public static final String FID_POST_BID = "506";
    public static final String FID_IS_IN_THE_RANGE = "504";
    public static final String FID_OUT_OF_THE_RANGE_PAYMENT = "497";
    public static final String FID_IN_THE_RANGE_PAYMENT = "496";
    
    /**
     * These two ids add C1 and C2 to FID_CLOSE's "49". Their keys are "limitUp" and "limitDown",
     * which differ from FKEY_UP_LIMIT "upLimit" and FKEY_DOWN_LIMIT "downLimit" for ids "117" and
     * "118".
     */
    public static final String FID_LIMIT_UP = "49C1";
    public static final String FID_LIMIT_DOWN = "49C2";

    // etf
    public static final String FID_ENTITLEMENT_RATIO = "22";
    /**
     * The ETF ids are scattered: "421", "434" and "290". FKEY_ETF_PREMIUM is "ETFPremium" with a
     * capital E, unlike the lower-case etfNavDate and etfIOPV.
     */
    public static final String FID_ETF_PREMIUM = "421";
    public static final String FID_ETF_IOPV = "434";
    public static final String FID_ETF_NAV_DATE = "290";

    // CHART
    public static final String FID_MINUTES_1 = "I1";
    /**
     * Chart ids are "I" followed by a minute count and an optional suffix. The FID_MINUTES_
     * constants without S have no suffix, so "I10" and "I15" are separate from "I10SF" and "I15S".
     */
    public static final String FID_MINUTES_3 = "I3";
    public static final String FID_MINUTES_5 = "I5";
    public static final String FID_MINUTES_10 = "I10";
    public static final String FID_MINUTES_15 = "I15";
    public static final String FID_MINUTES_30 = "I30";
    public static final String FID_MINUTES_60 = "I60";
    public static final String FID_MINUTES_1S = "I1S";
    public static final String FID_MINUTES_3S = "I3S";
    public static final String FID_MINUTES_5S = "I5S";
    /**
     * FID_S_1MIN has the same value "I1S" as FID_MINUTES_1S, and FID_S_5MIN has the same value
     * "I5S" as FID_MINUTES_5S. Code that compares ids treats each pair as one field, and a switch
     * on these strings could not list both constants of a pair as separate cases.
     */
    public static final String FID_S_1MIN = "I1S";
    public static final String FID_S_5MIN = "I5S";
    public static final String FID_S_15MIN = "I15S";
    public static final String FID_S_30MIN = "I30S";
    public static final String FID_S_60MIN = "I60S";
    /**
     * Beyond minutes, the number after "I" continues as 100, 101, 102 and 103 for day, week, month
     * and year. The same four numbers recur with the NS, S_POST and S_PRE forms below.
     */
    public static final String FID_S_DAY = "I100S";
    public static final String FID_S_WEEK = "I101S";
    public static final String FID_S_MONTH = "I102S";
    public static final String FID_S_YEAR = "I103S";
    /**
     * "I5S1" and "I5S2" extend the "I5S" id with 1 and 2. Their HK forms are "I5SS1F" and
     * "I5SS2F".
     */
    public static final String FID_MINUTES_5S1 = "I5S1";
    public static final String FID_MINUTES_5S2 = "I5S2";
    /**
     * Post-market chart ids append "_POST" to the matching FID_S_ id, so "I1S" becomes "I1S_POST".
     * The pre-market group below appends "_PRE" in the same way.
     */
    public static final String FID_POST_S_1MIN = "I1S_POST";
    public static final String FID_POST_S_5MIN = "I5S_POST";
    public static final String FID_POST_S_15MIN = "I15S_POST";
    public static final String FID_POST_S_30MIN = "I30S_POST";
    public static final String FID_POST_S_60MIN = "I60S_POST";
    public static final String FID_POST_S_DAY = "I100S_POST";
    public static final String FID_POST_S_WEEK = "I101S_POST";
    public static final String FID_POST_S_MONTH = "I102S_POST";
    public static final String FID_POST_S_YEAR = "I103S_POST";

    /**
     * The NS ids use the same minute and period numbers as the FID_S_ ids but end in "NS" instead
     * of "S", so "I1NS" and "I1S" differ.
     */
    public static final String FID_NS_1MIN = "I1NS";
    public static final String FID_NS_5MIN = "I5NS";
    public static final String FID_NS_15MIN = "I15NS";
    public static final String FID_NS_30MIN = "I30NS";
    public static final String FID_NS_60MIN = "I60NS";
    public static final String FID_NS_DAY = "I100NS";
    public static final String FID_NS_WEEK = "I101NS";
    public static final String FID_NS_MONTH = "I102NS";
    public static final String FID_NS_YEAR = "I103NS";

    public static final String FID_PRE_S_1MIN = "I1S_PRE";
    public static final String FID_PRE_S_5MIN = "I5S_PRE";
    public static final String FID_PRE_S_15MIN = "I15S_PRE";
    public static final String FID_PRE_S_30MIN = "I30S_PRE";
    public static final String FID_PRE_S_60MIN = "I60S_PRE";
    public static final String FID_PRE_S_DAY = "I100S_PRE";
    public static final String FID_PRE_S_WEEK = "I101S_PRE";
    public static final String FID_PRE_S_MONTH = "I102S_PRE";
    public static final String FID_PRE_S_YEAR = "I103S_PRE";

    /**
     * Post- and pre-market ids mix US-suffixed ids ("499US", "498US", "502US", "494US", "497US")
     * with plain numbers ("488" to "492", "468"). FID_POST_VOLUME "468" and FID_PRE_VOLUME "467"
     * sit apart from the other ids in their groups.
     */
    public static final String FID_POST_D_TRANSQUEUE = "499US";
    public static final String FID_POST_TRANSQUEUE = "498US";
    public static final String FID_POST_TURNOVER = "502US";
    public static final String FID_PRE_ASK  = "488";
    public static final String FID_PRE_BID  = "489";
    public static final String FID_POST_OPEN = "490";
    public static final String FID_POST_HIGH = "491";
    public static final String FID_POST_LOW = "492";
    public static final String FID_POST_NOMINAL = "494US";
    public static final String FID_POST_NO_OF_TRANS = "497US";
    public static final String FID_POST_VOLUME = "468";
    
    /**
     * Pre-market ids run "473" to "485" out of order, with FID_PRE_VOLUME at "467". FID_PRE_CHANGE
     * "478" and FID_PRE_PER_CHANGE "479" follow just below.
     */
    public static final String FID_PRE_OPEN = "473";
    public static final String FID_PRE_HIGH = "474";
    public static final String FID_PRE_LOW = "475";
    public static final String FID_PRE_NOMINAL = "477";
    public static final String FID_PRE_NO_OF_TRANS = "480";
    public static final String FID_PRE_TURNOVER = "485";
    public static final String FID_PRE_VOLUME = "467";

    public static final String FID_PRE_CHANGE = "478";
    public static final String FID_PRE_PER_CHANGE = "479";

    /**
     * FID_PRE_D_TRANSQUEUE "482" pairs with key "preTranQueueTickNo" and FID_PRE_TRANSQUEUE "481"
     * with "preTransQueue". The post-market pair follows the same key pattern.
     */
    public static final String FID_PRE_D_TRANSQUEUE = "482";
    public static final String FID_PRE_TRANSQUEUE = "481";

    /**
     * The VCM ids are "422", "423", "431" and "432". FID_FREE_FLOAT_ISC "324" is declared here and
     * is the base of "324S1" above.
     */
    public static final String FID_VCM_INDICATOR = "423";
    public static final String FID_VCM_TRIGGER = "422";
    public static final String FID_VCM_TIME = "431";
    public static final String FID_VCM_TRIGGER_PERIOD = "432";
    public static final String FID_FREE_FLOAT_ISC = "324";
    
    public static final String FID_CAS_STATUS = "435";

    /**
     * Trade status "302", market status "292" and ratio "299" are separate from FID_TRADE_STATUSID
     * "430", whose key "tradeStatusID" differs from "tradeStatus".
     */
    public static final String FID_TRADE_STATUS = "302";
    public static final String FID_AHFT_MKT_STATUS = "292";
    public static final String FID_RATIO = "299";

    public static final String FID_STK_SUSPEND_REMINDER = "286";

    public static final String FID_NAV = "289";

    /**
     * Ids "437", "200", "559" and "517" are unrelated numbers declared together. The key for "437"
     * is "S_HK_SZ_StockConnect", which begins with an upper-case S and uses underscores.
     */
    public static final String FID_HK_SZ_STK_CONNECT = "437";
    public static final String FID_PER_MONEYNESS = "200";
    public static final String FID_DTDC_PER_PREMIUM = "559";
    public static final String FID_DAY_CLOSE = "517";

    /**
     * Each HK_FID_ id inserts "S" after the minute count of the matching FID_MINUTES_ id and
     * appends "F". For example, "I1" becomes "I1SF", "I1S" becomes "I1SSF", and "I5S1" becomes
     * "I5SS1F".
     */
    public static final String HK_FID_MINUTES_1 = "I1SF";
    public static final String HK_FID_MINUTES_3 = "I3SF";
    public static final String HK_FID_MINUTES_5 = "I5SF";
    public static final String HK_FID_MINUTES_10 = "I10SF";
    public static final String HK_FID_MINUTES_15 = "I15SF";
    public static final String HK_FID_MINUTES_30 = "I30SF";
    public static final String HK_FID_MINUTES_60 = "I60SF";
    public static final String HK_FID_MINUTES_1S = "I1SSF";
    public static final String HK_FID_MINUTES_3S = "I3SSF";
    public static final String HK_FID_MINUTES_5S = "I5SSF";
    public static final String HK_FID_MINUTES_5S1 = "I5SS1F";
    public static final String HK_FID_MINUTES_5S2 = "I5SS2F";

    public static final String FID_TRADE_STATUSID = "430";

    public static final String FID_EXCHANGE_CODE = "451";


    /**
     * Short-sell percentage "419" and its 5SMA "420" pair with keys "shortSellPercent" and
     * "shortSell5SMA". In these keys "Percent" comes after the noun, while the constant names put
     * PERCENT first.
     */
    public static final String FID_PERCENT_SHORTSELL = "419";
    public static final String FID_SHORTSELL5SMA = "420";

    /**
     * Ids "424" to "429" run unordered across the IEP and CAS fields. Every matching key begins
     * "iepRefPrice" or "cas", and FKEY_CAS_STATUS "casStatus" belongs to id "435".
     */
    public static final String FID_IEP_REF_PRC_UPLIMIT = "425";
    public static final String FID_IEP_REF_PRC_LOWLIMIT = "426";
    public static final String FID_CAS_REF_PRICE ="424";

    public static final String FID_CAS_DIRECTION ="427";
    public static final String FID_CAS_BALANCE_QTY = "428";
    public static final String FID_CAS_INDICATOR = "429";
    
    /**
     * Ids are declared in the order "901", "903", "902", so max turnover comes between max change
     * and min change by value.
     */
    public static final String FID_MAX_CHANGE_STOCK = "901";
    public static final String FID_MAX_TURNOVER_STOCK = "903";
    public static final String FID_MIN_CHANGE_STOCK = "902";

    /**
     * Ids "400" to "409" pair with keys such as "blockTradeTurnoverRatioBar", "pbRatio",
     * "p_est_nav" and "prem". FKEY_P_EST_NAV is written with underscores.
     */
    public static final String FID_BLK_TRADE_TRN_RATIOBAR = "400";
    public static final String FID_BLOCK_TURNOVER = "401";
    public static final String FID_BLOCK_VOLUME = "402";
    public static final String FID_PB_RATIO = "406";
    public static final String FID_P_EST_NAV = "407";
    public static final String FID_PREM = "409";

    /**
     * Ids "459" to "472" cover financial and instrument-status fields. Their keys keep the MS
     * prefix in upper case, as in "MSEarningsPerShare", and FKEY_CUSIP is all upper case.
     */
    public static final String FID_BOOKVALUE_PERSHARE = "460";
    public static final String FID_OPERATING_REVEUE_PERSHARE = "459";
    public static final String FID_CASHFLOW_YIELD = "461";
    public static final String FID_ENTERPRISE_VALUE = "462";
    public static final String FID_REVENUE = "463";
    public static final String FID_MS_EARNINGS_PERSHARE = "464";
    public static final String FID_MS_FORWARDEST_EPS = "465";
    public static final String FID_MS_MEDBUSINESS_DESC = "466";
    public static final String FID_CUSIP = "469";
    public static final String FID_NASDAQ_FIN_STATUS = "470";
    public static final String FID_GENERAL_INSTRU_STATUS = "471";
    public static final String FID_MSINDCD = "472";

    /**
     * FID_B1 to FID_B9 are "B" plus one digit. They are not numeric, so they, like the I-prefixed
     * and suffixed ids, cannot be parsed with Integer.parseInt.
     */
    public static final String FID_B1 = "B1";
    public static final String FID_B2 = "B2";
    public static final String FID_B3 = "B3";
    public static final String FID_B4 = "B4";
    public static final String FID_B5 = "B5";
    public static final String FID_B6 = "B6";
    public static final String FID_B7 = "B7";
    public static final String FID_B8 = "B8";
    public static final String FID_B9 = "B9";

    /**
     * From here the ids are words. Several equal their keys exactly, such as "DailyQuotaData",
     * "Data4A", "Premium4AH" and "Top10StockConnectTurnover", so such an id and key compare equal.
     */
    public static final String FID_DAILY_QUOTA_DATA = "DailyQuotaData";
    public static final String FID_MONTHLY_QUOTA_DATA = "MonthlyQuotaData";
    public static final String FID_DATA4A = "Data4A";
    public static final String FID_DATA4H = "Data4H";
    public static final String FID_DATA4MONEYFLOW = "Data4MoneyFlow";
    public static final String FID_DATA4SHORTSELL = "Data4ShortSell";
    public static final String FID_DATA4WARRANT = "Data4Warrant";
    /**
     * Some word ids differ from their keys only by the case of the first letter: "Fluctuation" and
     * "fluctuation", "HotSectors" and "hotSectors", "OrderRatio" and "orderRatio". String.equals
     * treats each pair as different.
     */
    public static final String FID_FLUCTUATION = "Fluctuation";
    public static final String FID_HOT_SECTORS = "HotSectors";
    public static final String FID_ORDER_RATIO = "OrderRatio";
    public static final String FID_ORDER_RATIOAH = "OrderRatioAH";
    public static final String FID_PREMIUM4AH = "Premium4AH";
    public static final String FID_T10_STKCNT_TRN = "Top10StockConnectTurnover";
    /**
     * "TICK" pairs with key "tickTransQueue" and "TRANSSUM" with "transSummary", so the key cannot
     * be derived from the id.
     */
    public static final String FID_TICK = "TICK";
    public static final String FID_TRANSSUM = "TRANSSUM";
    /**
     * These three ids equal FKEY_UNDERLYING_EN, FKEY_UNDERLYING_SC and FKEY_UNDERLYING_TC exactly.
     * They end in EN, not ENG, unlike the underlying-asset trio.
     */
    public static final String FID_UNDERLYING_EN = "underlyingEN";
    public static final String FID_UNDERLYING_SC = "underlyingSC";
    public static final String FID_UNDERLYING_TC = "underlyingTC";

    

    /**
     * Keys begin here. Most start with a lower-case letter, but some start upper case (the CBBC
     * keys, "CUSIP", "ETFPremium", the Data4 and MS keys). Matching is case-sensitive, so use the
     * constant rather than retyping the key.
     */
    public static final String FKEY_CODE = "code";
    public static final String FKEY_TC_NAME = "tcName";
    public static final String FKEY_SC_NAME = "scName";
    public static final String FKEY_EN_NAME = "enName";

    public static final String FKEY_MARKET = "market";
    public static final String FKEY_INDUSTRY_REL = "industryRelation";
    public static final String FKEY_INDEX_REL = "indexRelation";
    public static final String FKEY_SECURITY_TYPE = "securityType";

    public static final String FKEY_HV20 = "hv20";
    public static final String FKEY_MARKET_CAP = "marketCap";
    public static final String FKEY_M_NAV = "mNav";

    public static final String FKEY_WARRANT_TYPE = "warrantType";
    public static final String FKEY_CALL_PRICE = "callPrice";
    public static final String FKEY_EXPIRY_DATE = "expiryDate";
    public static final String FKEY_EXERCISE_PRICE = "exercisePrice";

    public static final String FKEY_ISSUER_NAME_TC = "issuerNameTChi";
    public static final String FKEY_ISSUER_NAME_SC = "issuerNameSChi";
    public static final String FKEY_ISSUER_NAME_EN = "issuerNameEng";
    public static final String FKEY_LP_CODE = "lpCode";


    public static final String FKEY_ENTITLEMENT_RATIO = "entitlementRatio";
    /**
     * The GOI and NOI keys are "g_o_i" and "n_o_i" with underscores, while the change and total
     * keys use "chgGOI" and "ttlGOI" in camel case.
     */
    public static final String FKEY_GOI = "g_o_i";
    public static final String FKEY_NOI = "n_o_i";
    public static final String FKEY_EAS = "eas";

    public static final String FKEY_SR_RU = "srRU";
    public static final String FKEY_WARR_RELATION = "warrantRelation";
    public static final String FKEY_NOMINAL = "nominal";
    public static final String FKEY_CHANGE = "change";
    public static final String FKEY_PER_CHANGE = "perChange";
    public static final String FKEY_VOLUME = "volume";
    public static final String FKEY_TURNOVER = "turnover";
    public static final String FKEY_NO_OF_TRANS = "noOfTrans";
    
    public static final String FKEY_SMA_10 = "sma10";
    public static final String FKEY_SMA_20 = "sma20";
    public static final String FKEY_SMA_50 = "sma50";
    public static final String FKEY_SMA_250 = "sma250";

    // Details
    public static final String FKEY_HIGH = "high";
    public static final String FKEY_LOW = "low";
    public static final String FKEY_PE_RATIO = "peRatio";
    public static final String FKEY_DPS = "dps";
    public static final String FKEY_EPS = "eps";
    public static final String FKEY_EXPECT_EPS = "expectEps";
    public static final String FKEY_EXPECT_DPS = "expectDps";
    public static final String FKEY_EM_NAV = "expectmNav";
    public static final String FKEY_CLOSE = "close";

    public static final String FKEY_IEP = "iep";
    public static final String FKEY_IEV = "iev";
    public static final String FKEY_ASK = "ask";
    public static final String FKEY_BID = "bid";
    public static final String FKEY_OPEN = "open";

    public static final String FKEY_PERCENT_YIELD = "percentYield";
    public static final String FKEY_EXPECT_PERCENT_YIELD = "expectPercentYield";
    public static final String FKEY_EXPECT_PE_RATIO = "expectPeRatio";
    public static final String FKEY_WEIGHTED_AVG = "weightedAverage";

    public static final String FKEY_VOLUME_RATIO = "volumeRatio";
    public static final String FKEY_VOLUME_T = "volT";
    public static final String FKEY_AMT_T = "amtT";
    public static final String FKEY_PERCENT_M_NAV = "percentMNav";

    public static final String FKEY_EXPECT_NET_PROFIT = "expectNetProfit";
    public static final String FKEY_PERCENT_IV = "percentIV";

    public static final String FKEY_CONVERSION_COST = "conversionCost";

    public static final String FKEY_DELTA = "delta";
    public static final String FKEY_GEARING_RATIO = "gearingRatio";
    public static final String FKEY_EFF_GEARING_RATIO = "effectiveGearingRatio";
    public static final String FKEY_DAYS_TO_EXPIRY = "daysToExpiry";
    public static final String FKEY_LAST_TRADE_DATE = "lastTradingDate";

    public static final String FKEY_LP_BUY_VOL = "lpBuyVolume";
    public static final String FKEY_LP_BUY_PRICE = "lpBuyPrice";
    public static final String FKEY_LP_SOLD_VOL = "lpSoldVolume";
    public static final String FKEY_LP_SOLD_PRICE = "lpSoldPrice";

    public static final String FKEY_OUTSTAND_QUAN = "outstandingQuantity";

    public static final String FKEY_PERCENT_OUTSTAND_QUAN = "perOutstandingQuantity";
    public static final String FKEY_UNITS_ISSUED = "unitsIssued";
    public static final String FKEY_SHORTSELL = "shortsell";
    public static final String FKEY_PERCENT_PREMIUM = "percentPremium";
    public static final String FKEY_AVAILABLE_TRADINGDAY = "availableTradingDay";
    public static final String FKEY_SUMMARY_QUEUE = "summaryQueue";
    public static final String FKEY_SSUMMARY_QUEUE = "sSummaryQueue";
    public static final String FKEY_TRANSQUEUE = "transQueue";
    /**
     * This key joins the id "161" and "_transQueue", the same form used for the "82S1" and "82S2"
     * keys further down.
     */
    public static final String FKEY_S_TRANSQUEUE = "161_transQueue";
    public static final String FKEY_ISC = "isc";
    public static final String FKEY_BROKER_QUEUE = "brokerQueue";
    public static final String FKEY_BOARDLOT = "boardLot";
    public static final String FKEY_CURRENCY = "currency";
    public static final String FKEY_SPREAD = "spread";
    public static final String FKEY_PRV_DAY_TRN = "previousDayTurnover";
    public static final String FKEY_PRV_DAY_TRN_MT = "perPreviousDayTurnoverOfMT";

    // Warrants and CBBC
    public static final String FKEY_CBBC_TYPE = "CBBCType";
    public static final String FKEY_CBBC_RELATION = "CBBCRelation";
    public static final String FKEY_CALLED = "called";
    public static final String FKEY_STOCK2SPREADTABLE = "stock2SpreadTable";
    public static final String FKEY_PERCHG_TO_CALLPRC = "perChgToCallPrc";
    public static final String FKEY_CHG_TO_CALLPRC = "chgToCallPrc";
    public static final String FKEY_FREE_TEXT = "freeText";
    public static final String FKEY_D52WK_N_HIGH = "d52WeekNHigh";
    public static final String FKEY_D52WK_N_LOW = "d52WeekNLow";
    public static final String FKEY_CBBC_PER_OUT_QTY = "CBBCPerOutstandingQuantity";
    public static final String FKEY_WAR_OUT_QTY = "warOutstandingQuantity";

    public static final String FKEY_WAR_PER_OUT_QTY = "warPerOutstandingQuantity";
    public static final String FKEY_CBBC_OUT_QTY = "CBBCOutstandingQuantity";
    public static final String FKEY_WAR_NEW_LISTING = "warNewListing";
    public static final String FKEY_CBBC_NEW_LISTING = "CBBCNewListing";
    public static final String FKEY_WAR_EXPIRING = "warExpiring";
    public static final String FKEY_CBBC_EXPIRING = "CBBCExpiring";
    public static final String FKEY_CBBC_KNOCKOUTS = "CBBCKnockOuts";
    public static final String FKEY_CBBC_HIGHRISK = "CBBCHighRisk";
    public static final String FKEY_PRICE_UP_DOWN = "priceUpDown";
    public static final String FKEY_RATE = "rate";
    public static final String FKEY_PREMIUM = "premium";
    public static final String FKEY_ASC = "asc";
    public static final String FKEY_UP_LIMIT = "upLimit";
    public static final String FKEY_DOWN_LIMIT = "downLimit";
    public static final String FKEY_SINGLE_QTY = "singleQty";
    public static final String FKEY_FUTURE_QUEUE = "futureQueue";
    public static final String FKEY_INDUSTRY_TRN = "industryTurnover";

    public static final String FKEY_INDUSTRY_PER_MT = "industryPerMT";
    public static final String FKEY_AVG_PER_CHANGE = "avgPerChange";
    public static final String FKEY_HOT_SECTORS = "hotSectors";
    public static final String FKEY_UNDERLYING_CBBC_TRN = "underlyingCBBCTurnover";
    public static final String FKEY_UNDERLYING_WAR_TRN = "underlyingWARTurnover";
    /**
     * These keys embed their ids "82S1" and "82S2" followed by "_transQueue", while FKEY_TRANSSUM
     * is the plain "transSummary".
     */
    public static final String FKEY_D_TRANSQUEUE = "82S1_transQueue";
    public static final String FKEY_TRANSACTION = "82S2_transQueue";
    public static final String FKEY_TRANSSUM = "transSummary";

    public static final String FKEY_BLOCK_TURNOVER = "blockTurnover";
    public static final String FKEY_BLOCK_VOLUME = "blockVolume";

    public static final String FKEY_ISSUER_PRICE = "issuerPrice";
    public static final String FKEY_FREE_FLOAT_ISC = "freeFloatISC";

    /**
     * These two keys equal the ids FID_DAILY_QUOTA_DATA and FID_MONTHLY_QUOTA_DATA character for
     * character.
     */
    public static final String FKEY_DAILY_QUOTA_DATA = "DailyQuotaData";
    public static final String FKEY_MONTHLY_QUOTA_DATA = "MonthlyQuotaData";

    public static final String FKEY_PROSTICKS_MODAL_PT = "prosticksModalPoint";
    public static final String FKEY_PROSTICKS_MODAL_COUNT = "prosticksModalCount";
    public static final String FKEY_PROSTICKS_ACT_RANGE_UP = "prosticksActiveRangeUP";
    public static final String FKEY_PROSTICKS_ACT_RANGE_LOW = "prosticksActiveRangeLow";
    public static final String FKEY_CCLOSEAT_1MTH_AGO = "cCloseAt1MthsAgo";
    public static final String FKEY_CCLOSEAT_3MTHS_AGO = "cCloseAt3MthsAgo";
    public static final String FKEY_CCLOSEAT_6MTHS_AGO = "cCloseAt6MthsAgo";
    public static final String FKEY_CCLOSEAT_12MTHS_AGO= "cCloseAt12MthsAgo";

    public static final String FKEY_FPP_1M = "fpp1M";
    public static final String FKEY_FPP_3M = "fpp3M";
    public static final String FKEY_FPP_6M = "fpp6M";
    public static final String FKEY_FPP_1Y = "fpp1Y";

    public static final String FKEY_RSI14 = "rsi14";
    public static final String FKEY_RSI9 = "rsi9";
    /**
     * The three Data4 keys equal their ids exactly, and so do FKEY_DATA4A, FKEY_DATA4H and
     * FKEY_PREMIUM4AH below.
     */
    public static final String FKEY_DATA4MONEYFLOW = "Data4MoneyFlow";
    public static final String FKEY_DATA4WARRANT = "Data4Warrant";
    public static final String FKEY_DATA4SHORTSELL = "Data4ShortSell";
    public static final String FKEY_PERCENT_SHORTSELL = "shortSellPercent";
    public static final String FKEY_SHORTSELL5SMA = "shortSell5SMA";
    public static final String FKEY_PRC_UPDOWN_NOCHG_NOTRN = "priceUpDownNoChangeNoTurnover";
    /**
     * Force-bar keys differ in case style: "bidaskforcebar", "buysellforcebar" and
     * "indBuysellforcebar" against "bidAskForceBarNormal" and "industryBuySellTurnoverRatioBar".
     * Use the constants to avoid mismatches.
     */
    public static final String FKEY_BIDASK_FORCE_BAR = "bidaskforcebar";
    public static final String FKEY_BIDASK_FORCEBAR_NORMAL = "bidAskForceBarNormal";
    public static final String FKEY_BUYSELL_TRN_FORCE_BAR = "buysellforcebar";
    public static final String FKEY_IND_BUYSELL_FORCE_BAR = "indBuysellforcebar";
    public static final String FKEY_IND_BS_TRN_FORCE_BAR = "industryBuySellTurnoverRatioBar";
    public static final String FKEY_ADR_CLOSE_HKD = "adrCloseHKD";
    public static final String FKEY_ADR_PERCENT_CHG = "adrPercentChg";
    public static final String FKEY_DATA4A = "Data4A";
    public static final String FKEY_DATA4H = "Data4H";
    public static final String FKEY_PREMIUM4AH = "Premium4AH";
    /**
     * Two sets of underlying keys coexist: "underlyingAssetTC/SC/Eng" for ids "245" to "247", and
     * "underlyingTC/SC/EN" for the word ids, whose keys equal their ids.
     */
    public static final String FKEY_UNDERLYING_ASSET_TC = "underlyingAssetTC";
    public static final String FKEY_UNDERLYING_ASSET_SC = "underlyingAssetSC";
    public static final String FKEY_UNDERLYING_ASSET_ENG = "underlyingAssetEng";
    public static final String FKEY_UNDERLYING_TC = "underlyingTC";
    public static final String FKEY_UNDERLYING_SC = "underlyingSC";
    public static final String FKEY_UNDERLYING_EN = "underlyingEN";
    public static final String FKEY_CATEGORY_TC = "categoryTC";
    public static final String FKEY_CATEGORY_SC = "categorySC";
    public static final String FKEY_CATEGORY_ENG = "categoryEng";

    public static final String FKEY_LIST_CURRENCY = "listCurrency";
    public static final String FKEY_LIST_DATE = "listDate";
    public static final String FKEY_LIST_PRICE = "listPrice";
    
    public static final String FKEY_CURR_PROFITEST_SUMMARY = "currencyProfitEstSummary";
    public static final String FKEY_NET_PROFIT = "netProfit";
    public static final String FKEY_CURRENCY_FINSTMT = "currencyFinStmt";
    public static final String FKEY_NBV = "nbv";
   
    public static final String FKEY_D_SUMMARY_QUEUE = "dSummaryQueue";
    
    public static final String FKEY_ALL_DIVIDEND_ANNOUNCE = "allDividendAnnouncement";
    public static final String FKEY_DIVIDEND_ANNOUNCEMENT = "dividendAnnouncement";
    public static final String FKEY_EVENT_REMINDAR = "eventRemindar";
    /**
     * These four keys all start with "eventRemindar_", which is FKEY_EVENT_REMINDAR's value plus
     * an underscore, and end in the date kind: ResultDate, AnnDate, PayDate, ExDate.
     */
    public static final String FKEY_RESULT_DATE = "eventRemindar_ResultDate";
    public static final String FKEY_ANN_DATE = "eventRemindar_AnnDate";
    public static final String FKEY_PAY_DATE = "eventRemindar_PayDate";
    public static final String FKEY_EX_DATE = "eventRemindar_ExDate";
    
    /**
     * Disclosure, fund raising and short-sell-date keys pair with ids "225" to "227".
     * FKEY_DISCLOSURE_INTERESTS is "disclosureofInterests" with a lower-case "of".
     */
    public static final String FKEY_DISCLOSURE_INTERESTS = "disclosureofInterests";
    public static final String FKEY_FUND_RAISING = "fundRaising";
    public static final String FKEY_SHORTSELL_DATE = "shortSellDate";
    public static final String FKEY_NO_ADJ_HIST_HIGH = "noAdjHistHigh";
    public static final String FKEY_NO_ADJ_HIST_LOW = "noAdjHistLow";
    public static final String FKEY_ISSUER_INIT_ENG = "issuerInitEng";
    public static final String FKEY_ISSUER_INIT_TCHI = "issuerInitTChi";
    public static final String FKEY_ISSUER_INIT_SCHI = "issuerInitSChi";
    public static final String FKEY_DAY_CLOSE = "dayClose";
    
    /**
     * Post-market keys all begin "post" and pre-market keys all begin "pre". FKEY_POST_NOMINAL
     * pairs with "494US" and FKEY_PRE_NOMINAL with "477".
     */
    public static final String FKEY_POST_HIGH = "postHigh";
    public static final String FKEY_POST_LOW = "postLow";
    public static final String FKEY_POST_CHANGE = "postChange";
    public static final String FKEY_POST_PER_CHANGE = "postPerChange";
    public static final String FKEY_POST_NOMINAL = "postNominal";
    public static final String FKEY_POST_NO_OF_TRANS = "postNoOfTrans";
    public static final String FKEY_POST_ASK = "postAsk";
    public static final String FKEY_POST_BID = "postBid";
    public static final String FKEY_POST_OPEN = "postOpen";
    public static final String FKEY_POST_TURNOVER = "postTurnover";
    public static final String FKEY_POST_VOLUME = "postVolume";
    
    public static final String FKEY_PRE_HIGH = "preHigh";
    public static final String FKEY_PRE_LOW = "preLow";
    public static final String FKEY_PRE_CHANGE = "preChange";
    public static final String FKEY_PRE_OPEN = "preOpen";
    public static final String FKEY_PRE_PER_CHANGE = "prePerChange";
    public static final String FKEY_PRE_NOMINAL = "preNominal";
    public static final String FKEY_PRE_NO_OF_TRANS = "preNoOfTrans";
    
    public static final String FKEY_PRE_ASK = "preAsk";
    public static final String FKEY_PRE_BID = "preBid";
    
    public static final String FKEY_PRE_VOLUME = "preVolume";
    public static final String FKEY_PRE_TURNOVER = "preTurnover";
    /**
     * The D_TRANSQUEUE keys use "TranQueueTickNo" and the plain TRANSQUEUE keys use "TransQueue",
     * for both pre and post.
     */
    public static final String FKEY_PRE_D_TRANSQUEUE = "preTranQueueTickNo";
    public static final String FKEY_PRE_TRANSQUEUE = "preTransQueue";
    public static final String FKEY_POST_D_TRANSQUEUE = "postTranQueueTickNo";
    public static final String FKEY_POST_TRANSQUEUE = "postTransQueue";
    
    /**
     * Two pairs of limit keys exist: "limitUp"/"limitDown" for ids "49C1"/"49C2", and
     * "upLimitPrice"/"downLimitPrice" for "325"/"326". Both differ from "upLimit"/"downLimit".
     */
    public static final String FKEY_LIMIT_UP = "limitUp";
    public static final String FKEY_LIMIT_DOWN = "limitDown";
    public static final String FKEY_UP_LIMIT_PRICE = "upLimitPrice";
    public static final String FKEY_DOWN_LIMIT_PRICE = "downLimitPrice";
    public static final String FKEY_REACH_LIMIT_UPDOWN = "reachLimitUpDown";
    public static final String FKEY_PREFIX_GB_NAME = "prefixGBName";
    public static final String FKEY_PER_MAX_RISE = "perMaxRise";
    public static final String FKEY_PER_MAX_DECLINE = "perMaxDecline";

    public static final String FKEY_ETF_NAV_DATE = "etfNavDate";
    public static final String FKEY_ETF_IOPV = "etfIOPV";
    public static final String FKEY_ETF_PREMIUM = "ETFPremium";

    public static final String FKEY_TURNOVER_RATE = "turnoverRate";

    public static final String FKEY_T10_STKCNT_TRN = "Top10StockConnectTurnover";

    public static final String FKEY_MAX_CHANGE_STOCK = "maxChangeStock";
    public static final String FKEY_MAX_TURNOVER_STOCK = "maxTurnoverStock";
    public static final String FKEY_MIN_CHANGE_STOCK = "minChangeStock";

    /**
     * These futures keys pair with ids "121" to "140". FKEY_L_HIGH and FKEY_L_LOW use underscores
     * while the totals use camel case.
     */
    public static final String FKEY_CHG_GOI = "chgGOI";
    public static final String FKEY_CHG_NOI = "chgNOI";
    public static final String FKEY_CHG_VOL = "chgVol";
    public static final String FKEY_PRV_VOL = "prvVol";
    public static final String FKEY_LAST_QTY = "lastQty";
    public static final String FKEY_LAST_INDICATOR = "lastIndicator";
    public static final String FKEY_TIME = "time";
    public static final String FKEY_L_HIGH = "l_high";
    public static final String FKEY_L_LOW = "l_low";
    public static final String FKEY_TTL_VOL = "ttlVol";
    public static final String FKEY_TTL_PRV_VOL = "ttlPrvVol";
    public static final String FKEY_TTL_GOI = "ttlGOI";
    public static final String FKEY_TTL_NOI = "ttlNOI";
    public static final String FKEY_TTL_CHG_GOI = "ttlChgGOI";
    public static final String FKEY_TTL_CHG_NOI = "ttlChgNOI";

    /**
     * Option keys begin "option" and several keep underscores, such as "optionPre_Vol",
     * "optionPrv_Close" and "optionLast_Qty". FKEY_O_NORMINAL's value keeps the name's spelling,
     * "optionNorminal".
     */
    public static final String FKEY_O_CHGGOI = "optionChgGOI";
    public static final String FKEY_O_CHGNOI = "optionChgNOI";
    public static final String FKEY_O_GOI = "optionGOI";
    public static final String FKEY_O_NOI = "optionNOI";
    public static final String FKEY_O_PRE_VOL = "optionPre_Vol";
    public static final String FKEY_O_CHGVOL = "optionChgVol";
    public static final String FKEY_O_VOL = "optionVol";
    public static final String FKEY_O_HIGH = "optionHigh";
    public static final String FKEY_O_LOW = "optionLow";
    public static final String FKEY_O_CHG = "optionChg";
    public static final String FKEY_O_NORMINAL = "optionNorminal";
    public static final String FKEY_O_PRV_CLOSE = "optionPrv_Close";
    public static final String FKEY_O_ASK = "optionAsk";
    public static final String FKEY_O_BID = "optionBid";
    public static final String FKEY_O_OPEN = "optionOpen";
    public static final String FKEY_O_LAST_QTY = "optionLast_Qty";
    public static final String FKEY_O_LASTINDICATOR = "optionLastIndicator";
    public static final String FKEY_O_BIDASK = "optionBidAsk";

    public static final String FKEY_NAV = "nav";
    public static final String FKEY_RATIO = "ratio";
    
    public static final String FKEY_COMBO_SERIES = "comboSeriesName";
    
    public static final String FKEY_IEP_REF_PRC_UPLIMIT = "iepRefPriceUpLimit";
    public static final String FKEY_IEP_REF_PRC_LOWLIMIT = "iepRefPriceLowLimit";
    public static final String FKEY_CAS_REF_PRICE = "casRefPrice";
    public static final String FKEY_CAS_DIRECTION = "casDirection";
    public static final String FKEY_CAS_BALANCE_QTY = "casBalanceQty";
    public static final String FKEY_CAS_INDICATOR = "casIndicator";
    public static final String FKEY_CAS_STATUS = "casStatus";

    public static final String FKEY_VCM_INDICATOR = "vcmIndicator";
    public static final String FKEY_VCM_TRIGGER = "vcmTrigger";
    public static final String FKEY_VCM_TIME = "vcmTime";
    public static final String FKEY_VCM_TRIGGER_PERIOD = "vcmTriggerPeriod";

    public static final String FKEY_TURNOVER_TOP50 = "turnover_top50";

    /**
     * These chart keys have no FID_ counterpart of the same name. FKEY_TICK "tickTransQueue" pairs
     * by name with FID_TICK "TICK".
     */
    public static final String FKEY_CHART_TRANSQUEUE = "chartTransQueue";
    public static final String FKEY_DAYBAR = "daybar";
    public static final String FKEY_MINUTEBAR = "minutebar";
    public static final String FKEY_TICK = "tickTransQueue";
    public static final String FKEY_STOCK_CONNECT = "stockConnect";
    public static final String FKEY_STOCK_INDUSTRY = "stockIndustry";
    /**
     * This key is the only one starting "S_" and pairs with id "437". The trade-status keys below
     * pair with ids "430" and "302".
     */
    public static final String FKEY_HK_SZ_STK_CONNECT = "S_HK_SZ_StockConnect";
    public static final String FKEY_TRADE_STATUSID = "tradeStatusID";
    public static final String FKEY_TRADE_STATUS = "tradeStatus";
    public static final String FKEY_AHFT_MKT_STATUS = "ahftMktStatus";
    public static final String FKEY_STK_SUSPEND_REMINDER = "stkSuspendReminder";

    public static final String FKEY_ORDER_RATIOAH = "orderRatioAH";
    public static final String FKEY_ORDER_RATIO = "orderRatio";

    public static final String FKEY_BLK_TRADE_TRN_RATIOBAR = "blockTradeTurnoverRatioBar";

    /**
     * Range keys pair with ids "494" to "505" without the US suffix. FKEY_STRIK_EDISTANCE_RATE is
     * "strikeDistanceRate", so the key reads normally even though the constant name splits the
     * word oddly.
     */
    public static final String FKEY_IS_IN_THE_RANGE = "isInTheRange";
    public static final String FKEY_OUT_OF_THE_RANGE_PAYMENT = "outOfTheRangePayment";
    public static final String FKEY_LOWER_STRIKE_PRICE = "lowerStrikePrice";

    public static final String FKEY_UPPER_STRIKE_PRICE = "upperStrikePrice";
    public static final String FKEY_UPPER_STRIKE_DISTANCE = "upperStrikeDistance";
    public static final String FKEY_UPPER_STRIKE_DISTANCE_RATE = "upperStrikeDistanceRate";
    public static final String FKEY_POTENTIAL_RETURN = "potentialReturn";
    public static final String FKEY_STRIKE_WIDTH = "strikeWidth";
    public static final String FKEY_LOWER_STRIKE_DISTANCE = "lowerStrikeDistance";
    public static final String FKEY_LOWER_STRIKE_DISTANCE_RATE = "lowerStrikeDistanceRate";
    public static final String FKEY_STRIK_EDISTANCE_RATE = "strikeDistanceRate";
    public static final String FKEY_IN_THE_RANGE_PAYMENT = "inTheRangePayment";

    public static final String FKEY_PER_MONEYNESS = "perMoneyness";
    public static final String FKEY_DTDC_PER_PREMIUM = "dtdcPercentPremium";

    /**
     * The period moves to the end in these keys: "mthHigh1" for FID_1M_HIGH "9" and "wkLow52" for
     * FID_52W_LOW "12".
     */
    public static final String FKEY_1M_HIGH = "mthHigh1";
    public static final String FKEY_1M_LOW = "mthLow1";
    public static final String FKEY_52W_HIGH = "wkHigh52";
    public static final String FKEY_52W_LOW = "wkLow52";

    public static final String FKEY_CUSIP = "CUSIP";

    public static final String FKEY_MS_EARNINGS_PERSHARE = "MSEarningsPerShare";
    public static final String FKEY_MS_FORWARDEST_EPS = "MSForwardEstimateEPS";
    public static final String FKEY_MS_MEDBUSINESS_DESC = "MSMediumBusinessDesc";
    public static final String FKEY_PREM = "prem";
    public static final String FKEY_PB_RATIO = "pbRatio";
    public static final String FKEY_FLUCTUATION = "fluctuation";

    public static final String FKEY_P_EST_NAV = "p_est_nav";

    /**
     * Keys pair with ids "459" to "472". FKEY_OPERATING_REVEUE_PERSHARE's value
     * "operatingReveuePerShare" keeps the spelling of its name.
     */
    public static final String FKEY_BOOKVALUE_PERSHARE = "bookValuePerShare";
    public static final String FKEY_OPERATING_REVEUE_PERSHARE = "operatingReveuePerShare";
    public static final String FKEY_ENTERPRISE_VALUE = "enterpriseValue";
    public static final String FKEY_REVENUE = "revenue";
    public static final String FKEY_CASHFLOW_YIELD = "cashFlowYield";
    public static final String FKEY_GENERAL_INSTRU_STATUS = "generalInstrumentStatus";
    public static final String FKEY_NASDAQ_FIN_STATUS = "nasdaqFinStatus";
    public static final String FKEY_MSINDCD = "msIndCd";
    /**
     * Key "exchangeCode" pairs with FID_EXCHANGE_CODE "451" and is the last key in the class.
     */
    public static final String FKEY_EXCHANGE_CODE = "exchangeCode";

}
