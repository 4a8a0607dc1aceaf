/*
 * Central table of string constants naming quote fields and chart series in the data feed. Most
 * quote entries come in pairs: an FID_ constant holds the field identifier and the matching FKEY_
 * constant holds a readable key, for example FID_NOMINAL "34" with FKEY_NOMINAL "nominal". Chart
 * constants carry identifiers only and form families told apart by suffix, with a Hong Kong set of
 * their own. The pre- and post-market blocks mirror the regular-session fields. Values are plain
 * strings, so matching is exact, including case and suffix.
 */
package com.talrotia.datacorelibrary.model;

/**
 * Every member is a public static final String initialised with a literal, so each is a
 * compile-time constant that Java copies into the classes using it; after changing a value,
 * rebuild those callers too, or they keep the old string.
 */
public class StockFields {

    // 股票代码
    public static final String FID_CODE = "1";
    /**
     * The FKEY_ keys in this table are all distinct except FKEY_TRANSQUEUE and
     * FKEY_CHART_TRANSQUEUE, which share a value.
     */
    public static final String FKEY_CODE = "code";

    // 股票英文名称
    public static final String FID_EN_NAME = "4";
    public static final String FKEY_EN_NAME = "enName";

    // 现价
    public static final String FID_NOMINAL = "34";
    public static final String FKEY_NOMINAL = "nominal";

    // 涨跌幅
    public static final String FID_PER_CHANGE = "36";
    public static final String FKEY_PER_CHANGE = "perChange";

    // 成交量
    public static final String FID_VOLUME = "38";
    public static final String FKEY_VOLUME = "volume";

    // 成交笔数
    public static final String FID_NO_OF_TRANS = "39";
    public static final String FKEY_NO_OF_TRANS = "noOfTrans";

    // 成交金额
    public static final String FID_TURNOVER = "37";
    public static final String FKEY_TURNOVER = "turnover";

    // 开盘价
    public static final String FID_OPEN = "54";
    public static final String FKEY_OPEN = "open";

    // 最高价
    public static final String FID_HIGH = "41";
    public static final String FKEY_HIGH = "high";

    // 最低价
    public static final String FID_LOW = "42";
    public static final String FKEY_LOW = "low";

    // 总交易 - 所有价格
    public static final String FID_TRANSSUM = "TRANSSUM";
    /**
     * Unlike its neighbours this identifier is an upper-case word rather than a number, and its
     * key transSummary is not derived from the ID.
     */
    public static final String FKEY_TRANSSUM = "transSummary";

    // 交易列表 - 所有价格
    public static final String FID_TRANSQUEUE = "161";
    public static final String FKEY_TRANSQUEUE = "transQueue";
    /**
     * S1 marks a variant of field 161; its key 161_transQueue keeps it apart from the plain
     * transQueue key above.
     */
    public static final String FID_S_TRANSQUEUE = "161S1";
    public static final String FKEY_S_TRANSQUEUE = "161_transQueue";

    // 所有价格逐笔明细
    public static final String FID_D_TRANSQUEUE = "82S1";
    /**
     * The key is the field ID followed by _transQueue, so 82S1 gives 82S1_transQueue, distinct
     * from the 82S2_transQueue key of FID_TRANSACTION.
     */
    public static final String FKEY_D_TRANSQUEUE = "82S1_transQueue";

    // 收盘价
    public static final String FID_CLOSE = "49";
    public static final String FKEY_CLOSE = "close";

    // 日收盘价
    public static final String FID_DAY_CLOSE = "517";
    public static final String FKEY_DAY_CLOSE = "dayClose";

    // Ask
    public static final String FID_ASK = "52";
    public static final String FKEY_ASK = "ask";

    // Bid
    public static final String FID_BID = "53";
    public static final String FKEY_BID = "bid";

    // 涨跌
    public static final String FID_CHANGE = "40";
    public static final String FKEY_CHANGE = "change";

    // 量比
    public static final String FID_VOLUME_RATIO = "59";
    public static final String FKEY_VOLUME_RATIO = "volumeRatio";

    // 52W?
    public static final String FID_52W_HIGH = "11";
    public static final String FKEY_52W_HIGH = "wkHigh52";
    public static final String FID_52W_LOW = "12";
    public static final String FKEY_52W_LOW = "wkLow52";


    /**
     * FID_MINUTES_1S holds I1S, the same string as FID_S_1MIN, and FID_MINUTES_5S holds I5S, the
     * same as FID_S_5MIN; matching on the value cannot tell the two constants in either pair
     * apart, and a Java switch cannot list both constants of a pair as case labels.
     */
    public static final String FID_MINUTES_1S = "I1S";  // 1秒
    /**
     * This key has no FID_ partner in the table.
     */
    public static final String FKEY_DAYBAR = "daybar";
    public static final String FID_MINUTES_1 = "I1";  // 1min
    public static final String FID_MINUTES_3S = "I3S";  // 3秒
    public static final String FID_MINUTES_3 = "I3";  // 3min
    public static final String FID_MINUTES_5S = "I5S";  // 5秒
    public static final String FID_MINUTES_5 = "I5";  // 5min
    public static final String FID_MINUTES_10 = "I10";  // 10min
    public static final String FID_MINUTES_15 = "I15";  // 15min
    public static final String FID_MINUTES_30 = "I30";  // 30min
    public static final String FID_MINUTES_60 = "I60";  // 60min
    // 5秒逐笔
    public static final String FID_MINUTES_5S1 = "I5S1";
    // 5秒分组逐笔
    public static final String FID_MINUTES_5S2 = "I5S2";

    /**
     * Holds transQueue, the same value as FKEY_TRANSQUEUE, so either name yields the same key
     * string.
     */
    public static final String FKEY_CHART_TRANSQUEUE = "transQueue";

    // 逐笔
    public static final String FID_TRANSACTION = "82S2";
    /**
     * Same ID plus _transQueue pattern as FKEY_D_TRANSQUEUE: 82S2 gives 82S2_transQueue.
     */
    public static final String FKEY_TRANSACTION = "82S2_transQueue";

    // 股票所属市场
    public static final String FID_MARKET = "13";
    public static final String FKEY_MARKET = "market";

    /**
     * NS identifiers are the general ID with NS appended, e.g. I1 gives I1NS and I15 gives I15NS;
     * the S family below appends S instead, as in I15S.
     */
    public static final String FID_NS_1MIN = "I1NS";  // NS
    public static final String FID_NS_5MIN = "I5NS";  // NS
    /**
     * Bars of a day or longer use 100 to 103 in place of a minute count, for day, week, month and
     * year in that order, in both the S and NS families.
     */
    public static final String FID_S_DAY = "I100S";  // Daily bar
    public static final String FID_S_WEEK = "I101S";  // weekly bar
    public static final String FID_S_MONTH = "I102S";  // monthly bar
    public static final String FID_S_YEAR = "I103S";  // yearly bar
    public static final String FID_S_15MIN = "I15S"; // 15min
    public static final String FID_S_30MIN = "I30S"; // 30min
    public static final String FID_S_60MIN = "I60S"; // 60min
    public static final String FID_S_5MIN = "I5S";  // 5min
    public static final String FID_S_1MIN = "I1S";  // 1min
    // NS模式下的其他K线接口ID
    public static final String FID_NS_15MIN = "I15NS"; // 15min
    public static final String FID_NS_30MIN = "I30NS"; // 30min
    public static final String FID_NS_60MIN = "I60NS"; // 60min
    public static final String FID_NS_DAY = "I100NS";  // Daily bar
    public static final String FID_NS_WEEK = "I101NS";  // weekly bar
    public static final String FID_NS_MONTH = "I102NS";  // monthly bar
    public static final String FID_NS_YEAR = "I103NS";  // yearly bar


    // 港股
    public static final String HK_FID_MINUTES_1S = "I1SSF";    // 1秒
    public static final String HK_FID_MINUTES_1 = "I1SF";    // 1分
    public static final String HK_FID_MINUTES_3S = "I3SSF";    // 3秒
    public static final String HK_FID_MINUTES_3 = "I3SF";    // 3分
    public static final String HK_FID_MINUTES_5S = "I5SSF";    // 5秒
    public static final String HK_FID_MINUTES_5 = "I5SF";    // 5分
    public static final String HK_FID_MINUTES_10 = "I10SF";    // 10分
    public static final String HK_FID_MINUTES_15 = "I15SF";    // 15分
    public static final String HK_FID_MINUTES_30 = "I30SF";    // 30分
    public static final String HK_FID_MINUTES_60 = "I60SF";    // 60分
    public static final String HK_FID_MINUTES_5S1 = "I5SS1F";   // 5秒逐笔
    public static final String HK_FID_MINUTES_5S2 = "I5SS2F";   // 5秒分组逐笔

    // 证券类型
    public static final String FID_SECURITY_TYPE = "16";
    public static final String FKEY_SECURITY_TYPE = "securityType";

    public static final String FID_MARKET_CAP = "18";
    public static final String FKEY_MARKET_CAP = "marketCap";

    // 市盈率
    public static final String FID_PE_RATIO = "43";
    public static final String FKEY_PE_RATIO = "peRatio";

    /**
     * Pre-market block: most keys are the regular key with a pre prefix, so volume gives preVolume
     * and perChange gives prePerChange, with preTranQueueTickNo as the exception. The IDs are not
     * consecutive or in key order, so take them from the constants rather than computing them.
     */
    public static final String FID_PRE_VOLUME = "467";
    public static final String FKEY_PRE_VOLUME = "preVolume";
    public static final String FID_PRE_TURNOVER = "485";
    public static final String FKEY_PRE_TURNOVER = "preTurnover";
    public static final String FID_PRE_OPEN = "473";
    public static final String FKEY_PRE_OPEN = "preOpen";
    public static final String FID_PRE_HIGH = "474";
    public static final String FKEY_PRE_HIGH = "preHigh";
    public static final String FID_PRE_LOW = "475";
    public static final String FKEY_PRE_LOW = "preLow";
    public static final String FID_PRE_NOMINAL = "477";
    public static final String FKEY_PRE_NOMINAL = "preNominal";
    public static final String FID_PRE_CHANGE = "478";
    public static final String FKEY_PRE_CHANGE = "preChange";
    public static final String FID_PRE_PER_CHANGE = "479";
    public static final String FKEY_PRE_PER_CHANGE = "prePerChange";
    public static final String FID_PRE_NO_OF_TRANS = "480";
    public static final String FKEY_PRE_NO_OF_TRANS = "preNoOfTrans";
    public static final String FID_PRE_TRANSQUEUE = "481";
    public static final String FKEY_PRE_TRANSQUEUE = "preTransQueue";
    public static final String FID_PRE_D_TRANSQUEUE = "482";
    public static final String FKEY_PRE_D_TRANSQUEUE = "preTranQueueTickNo";
    public static final String FID_PRE_ASK = "488";
    public static final String FKEY_PRE_ASK = "preAsk";
    public static final String FID_PRE_BID = "489";
    public static final String FKEY_PRE_BID = "preBid";

    /**
     * Post-market block uses the same thirteen keys as the pre-market block, with post in place of
     * pre. Some IDs end in US and some do not, for example 494US for the nominal price but 506 for
     * the bid, so copy them exactly.
     */
    public static final String FID_POST_OPEN = "490";
    public static final String FKEY_POST_OPEN = "postOpen";
    public static final String FID_POST_HIGH = "491";
    public static final String FKEY_POST_HIGH = "postHigh";
    public static final String FID_POST_LOW = "492";
    public static final String FKEY_POST_LOW = "postLow";
    public static final String FID_POST_NOMINAL = "494US";
    public static final String FKEY_POST_NOMINAL = "postNominal";
    public static final String FID_POST_CHANGE = "495US";
    public static final String FKEY_POST_CHANGE = "postChange";
    public static final String FID_POST_PER_CHANGE = "496US";
    public static final String FKEY_POST_PER_CHANGE = "postPerChange";
    public static final String FID_POST_NO_OF_TRANS = "497US";
    public static final String FKEY_POST_NO_OF_TRANS = "postNoOfTrans";
    public static final String FID_POST_TRANSQUEUE = "498US";
    public static final String FKEY_POST_TRANSQUEUE = "postTransQueue";
    public static final String FID_POST_D_TRANSQUEUE = "499US";
    public static final String FKEY_POST_D_TRANSQUEUE = "postTranQueueTickNo";
    public static final String FID_POST_ASK = "505US";
    public static final String FKEY_POST_ASK = "postAsk";
    public static final String FID_POST_BID = "506";
    public static final String FKEY_POST_BID = "postBid";
    public static final String FID_POST_VOLUME = "468";
    public static final String FKEY_POST_VOLUME = "postVolume";
    public static final String FID_POST_TURNOVER = "502US";
    public static final String FKEY_POST_TURNOVER = "postTurnover";

    // 换手率
    public static final String FID_TURNOVER_RATE = "324S1";
    /**
     * Uses an S1-suffixed ID, like FID_S_TRANSQUEUE, rather than a plain number.
     */
    public static final String FKEY_TURNOVER_RATE = "turnoverRate";

}
