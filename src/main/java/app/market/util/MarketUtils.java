/*
 * Static helpers for market screens: mode and phase strings, region, market code and time zone
 * resolution, price and volume normalisation, chart codes, binary search on sorted string lists,
 * and lookups in the AsaStorage held by NssCoreContext. getTradingTime feeds toMarketMillis, which
 * turns an HHmm open time into epoch millis on the market's own calendar day. refreshOptionNames
 * calls buildDisplayName, which calls getStockName on the SH, SZ and general stock-info maps. The
 * class keeps no fields; parseMarketStatus does change a feature on the mapper shared through
 * JsonUtils.
 */
package app.market.util;

import app.model.Notice;
import app.model.TradingTime;
import app.market.ConnectionMarket;
import app.market.Market;

import android.util.Log;

import com.talrotia.nsscore.bean.DataBean;
import com.talrotia.nsscore.constants.UserMarket;
import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.storage.model.AsaStorage;
import com.talrotia.nsscore.context.storage.model.Transaction;
import com.talrotia.nsscore.events.DataEvent;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class MarketUtils {
    /**
     * Case-insensitive. Only "snap" gives true; null becomes "" and gives false.
     */
    public static boolean isSnapMode(String mode) {
        switch ((mode==null?"":mode).toLowerCase()) {
            case "stream":
                return false;
            case "snap":
                return true;
            default:
                return false;
        }
    }

    /**
     * Null or any unrecognised value, including "", maps to "STREAM_SNAP".
     */
    public static String toStreamMode(String mode) {
        switch ((mode==null?"":mode).toLowerCase()) {
            case "stream":
                return "STREAM";
            case "snap":
                return "SNAP";
            default:
                return "STREAM_SNAP";
        }
    }

    /**
     * Returns the variant for "pre", "core" or "post", matched case-sensitively, and expected for
     * anything else. A null phase throws NullPointerException from the switch.
     */
    public static String selectByPhase(String phase, String expected, String pre, String core, String post) {
        switch (phase) {
            case "pre":
                return pre;
            case "post":
                return post;
            case "core":
                return core;
            default:
                return expected;
        }
    }

    public static ConnectionMarket toRegion(UserMarket market) {
        // Any constant whose name contains "US_" is US; every other constant is HK.
        return market.toString().contains("US_") ? ConnectionMarket.US : ConnectionMarket.HK;
    }

    public static String toPhaseName(UserMarket market) {
        // Chooses by declaration position in UserMarket, so reordering its constants changes the
        // result. Positions other than 3, 4 and 5 give "".
        switch (market.ordinal()) {
            case 3: return "pre";
            case 4: return "core";
            case 5: return "post";
            default: return "";
        }
    }

    public static Market toMarketCode(UserMarket market) {
        String code = market.toString();
        // SH and SZ share the HK code and US_POST shares US_CORE. Any other name must match a
        // Market constant exactly, or valueOf throws IllegalArgumentException.
        switch (code) {
            case "SH":
            case "SZ":
                code = "HK";
                break;
            case "US_POST":
                code = "US_CORE";
                break;
        }
        return Market.valueOf(code);
    }
    public static String toTimeZoneId (Market market) {
        // A null market becomes "null", which has no "US_", so it resolves to Hong Kong.
        return String.valueOf(market).contains("US_")? "America/New_York" : "Asia/Hong_Kong";
    }

    public static double roundPrice(double price) {
        // Exact 0 and 1 pass through unrounded.
        if (price == 0 || price == 1) {
            return price;
        }
        // Locale.US keeps '.' as the decimal separator so parseDouble below can read the text
        // back. Example: 12.3456 gives "12.35" and then 12.35.
        final String priceStr = String.format(Locale.US, "%.2f", price);
        // Nonzero prices that round to 0.00, such as 0.004, become 0.01. Prices other than 1 that
        // round to 1.00, such as 1.004 or 0.996, become 0.99.
        if (priceStr.equals("0.00")) {
            return 0.01;
        }
        else if (priceStr.equals("1.00")) {
            return 0.99;
        }
        else {
            return Double.parseDouble(priceStr);
        }
    }

    public static Long toMarketMillis(final Long localTime, final String marketTime, final Market market) {
        // marketTime is HHmm, e.g. "0930" gives 930, so hour 9 and minute 30. Non-digits throw
        // NumberFormatException, and a null localTime throws on unboxing.
        long hhmm = Long.parseLong(marketTime, 10);
        int hour = (int) Math.floor(hhmm / 100);
        int min = (int) Math.floor(hhmm % 100);
        final Date date = new Date(localTime);

        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Setting the zone keeps the instant but recomputes the fields, so the date read next is
        // the market-local date of localTime.
        cal.setTimeZone(TimeZone.getTimeZone(toTimeZoneId(market)));

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        // Only the clock part changes. The result is HH:mm, seconds zeroed, in the market zone on
        // that same market-local day.
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Today's opening time of a contract ("EXCHANGE.INSTRUMENT", see getTradingTime) in its
     * market; now when the trading time list does not know it.
     */
    public static Long toMarketMillis(final String contractID, final NssCoreContext context) {
        long now = System.currentTimeMillis();
        TradingTime time = getTradingTime(contractID, context);
        if (time == null || time.openTime == null || time.openTime.isEmpty()) {
            return now;
        }
        // Contracts whose exchange part is "MDF" use New York time, and all others use Hong Kong
        // time.
        return toMarketMillis(now, time.openTime, contractID.startsWith("MDF.") ? Market.US_CORE : Market.HK);
    }

    public static double parseVolume(String rawVolumeStr) {
        // Accepts plain numbers or a number with a trailing K/k (thousands) or M/m (millions).
        // Example: " 1.5M " trims to "1.5M" and gives 1500000.0. Null or blank input gives 0.0.
        double volume;
        if (rawVolumeStr == null) {
            return 0.0;
        }
        String tempStr = rawVolumeStr.trim();
        int length = tempStr.length();
        if (length > 0) {
            double d = 0.0;
            // Everything before the last character is parsed whenever it is non-empty, even
            // without a suffix. So a non-numeric prefix throws NumberFormatException, and "M"
            // alone gives 0.
            String digitStr =  tempStr.substring(0, length-1);
            if (digitStr.length() > 0) {
                d = Double.parseDouble(tempStr.substring(0, length - 1));
            }
            String sign =  String.valueOf(tempStr.charAt(length-1));

            if (sign.equals("M")||sign.equals("m")) {
                volume = d * 1000000;
            }
            else if (sign.equals("K")||sign.equals("k")) {
                volume = d * 1000;
            }
            else
            {
                // Without a K/M suffix the whole text is parsed. Example: "123" gives 123, and the
                // "12" parsed above is not used.
                volume = Double.parseDouble(tempStr);
            }
        }
        else
        {
            volume = 0.0;
        }
        return volume;
    }

    public static String formatKey(String ticker, boolean forceClear, boolean waitBbo, int maxUpdates, boolean allStats) {
        // Flags are encoded as T/F and y/n in a fixed order. Example: ("700", true, false, 10,
        // false) gives "700,T,n,10,F".
        return ticker + "," + (forceClear?"T":"F") + "," + (waitBbo?"y":"n") + "," + maxUpdates + "," + (allStats?"T":"F");
    }

    public static String formatKeyWithSuffix(String ticker, boolean forceClear, boolean waitBbo, int maxUpdates, boolean allStats, String suffix) {
        // Same layout as formatKey with ",suffix" appended.
        return ticker + "," + (forceClear?"T":"F") + "," + (waitBbo?"y":"n") + "," + maxUpdates + "," + (allStats?"T":"F") + "," + suffix;
    }

    public static TradingTime getTradingTime(String contractID, NssCoreContext mContext) {
        // getAsaStorage is called outside the try, so a failure there propagates instead of
        // returning null.
        Map<String, Map<String, TradingTime>> tradingTimeMap = mContext.getAsaStorage().TRADING_TIME_MAP;
        try {
            // contractID is "EXCHANGE.INSTRUMENT": "EX.ABC" gives "EX" and "ABC". A null ID or one
            // without a dot is caught below, logged, and gives null.
            String exchangeCode = contractID.split("\\.")[0];
            String instrument = contractID.split("\\.")[1];
            if (tradingTimeMap ==null|| tradingTimeMap.isEmpty()) {
                return null;
            }
            TradingTime tempTradingTime = null;
            if (tradingTimeMap.get(exchangeCode) !=null) {
                tempTradingTime = tradingTimeMap.get(exchangeCode).get(instrument);
            }
            // Known exchange with an unknown instrument falls back to that exchange's "DEFAULT"
            // entry. An unknown exchange gives null.
            return tradingTimeMap.get(exchangeCode) != null && tempTradingTime == null ? tradingTimeMap.get(exchangeCode).get("DEFAULT") : tempTradingTime;
        } catch (Exception e) {
            Log.e("getTradingTime ", e.toString());
        }
        return null;

    }

    /**
     * Both instants are read in the market's zone, Hong Kong for HK and New York for every other
     * value, including null. Null timestamps throw on unboxing.
     */
    public static boolean isSameMonth(Long sourceDate, Long targetDate, Market market) {
        final Calendar cal1 = Calendar.getInstance();
        final Calendar cal2 = Calendar.getInstance();

        if (market==Market.HK) {
            cal1.setTimeZone(TimeZone.getTimeZone("Asia/Hong_Kong"));
            cal2.setTimeZone(TimeZone.getTimeZone("Asia/Hong_Kong"));
        }
        else {
            cal1.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            cal2.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        }
        cal1.setTimeInMillis(sourceDate);
        cal2.setTimeInMillis(targetDate);

        return cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    public static boolean isSameWeek(Long sourceDate, Long targetDate, Market market) {
        final Calendar cal1 = Calendar.getInstance();
        final Calendar cal2 = Calendar.getInstance();

        if (market==Market.HK) {
            cal1.setTimeZone(TimeZone.getTimeZone("Asia/Hong_Kong"));
            cal2.setTimeZone(TimeZone.getTimeZone("Asia/Hong_Kong"));
        }
        else {
            cal1.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            cal2.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        }
        cal1.setTimeInMillis(sourceDate);
        cal2.setTimeInMillis(targetDate);

        // WEEK_OF_MONTH is combined with month and year, so the days of one calendar week that
        // straddle a month end count as different weeks. The week start follows the default locale
        // from Calendar.getInstance.
        return cal1.get(Calendar.WEEK_OF_MONTH) == cal2.get(Calendar.WEEK_OF_MONTH)&&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    // Non-option charts use the session specific code for the given phase
    public static String buildChartCode(int selectedTabPosition, String tabName, boolean isOptionChart, String phase) {

        // Tab position 2 picks the NS codes and position 1 the SF intraday codes. Any other
        // position picks the plain S codes.
        boolean isOptionSDU = selectedTabPosition == 2;
        boolean isFuture = selectedTabPosition == 1;
        String code;
        switch (tabName) {
            case "1D":
                // Option charts return the numeric code directly. Other charts pass through
                // selectByPhase, so "pre", "core" and "post" replace even an NS or SF code.
                // Example: "5I", position 1, phase "" gives "I5SF", but phase "pre" gives
                // "I5S_PRE".
                code = isOptionSDU ? (isOptionChart ? "103" : "I100NS") : (isOptionChart ? "100" : "I100S");
                return isOptionChart ? code : selectByPhase(phase, code, "I100S_PRE", "I100S", "I100S_POST");
            case "1I":
                code = isOptionSDU ? (isOptionChart ? "1" : "I1NS") : (isOptionChart ? "1" : (isFuture ? "I1SF" : "I1S"));
                return isOptionChart ? code : selectByPhase(phase, code, "I1S_PRE", "I1S", "I1S_POST");
            case "5I":
                code = isOptionSDU ? (isOptionChart ? "5" : "I5NS") : (isOptionChart ? "5" : (isFuture ? "I5SF" : "I5S"));
                return isOptionChart ? code : selectByPhase(phase, code, "I5S_PRE", "I5S", "I5S_POST");
            case "15I":
                code = isOptionSDU ? (isOptionChart ? "15" : "I15NS") : (isOptionChart ? "15" : (isFuture ? "I15SF" : "I15S"));
                return isOptionChart ? code : selectByPhase(phase, code, "I15S_PRE", "I15S", "I15S_POST");
            case "30I":
                code = isOptionSDU ? (isOptionChart ? "30" : "I30NS") : (isOptionChart ? "30" : (isFuture ? "I30SF" : "I30S"));
                return isOptionChart ? code : selectByPhase(phase, code, "I30S_PRE", "I30S", "I30S_POST");
            case "60I":
                code = isOptionSDU ? (isOptionChart ? "60" : "I60NS") : (isOptionChart ? "60" : (isFuture ? "I60SF" : "I60S"));
                return isOptionChart ? code : selectByPhase(phase, code, "I60S_PRE", "I60S", "I60S_POST");
            case "1W":
                code = isOptionSDU ? (isOptionChart ? "104" : "I101NS") : (isOptionChart ? "101" : "I101S");
                return isOptionChart ? code : selectByPhase(phase, code, "I101S_PRE", "I101S", "I101S_POST");
            case "1M":
                code = isOptionSDU ? (isOptionChart ? "105" : "I102NS") : (isOptionChart ? "102" : "I102S");
                return isOptionChart ? code : selectByPhase(phase, code, "I102S_PRE", "I102S", "I102S_POST");
        }
        // Unknown tab names come back unchanged; a null tabName throws from the switch.
        return tabName;
    }

    /**
     * Lower-bound binary search: finds the first element not less than value and inserts there.
     * This keeps an ascending list sorted and places duplicates before existing equal entries.
     */
    public static void insertSorted(List<String> ls, String value) {
        int bottom = 0;
        int top = ls.size();
        int middle = top / 2;

        while(top > bottom) {
            // Elements go through String.valueOf, so a null element compares as "null". A null
            // value throws NullPointerException from compareTo.
            Object t = ls.get(middle);
            boolean notEqual = String.valueOf(t).compareTo(value) < 0;
            if (notEqual) {
                bottom = middle + 1;
            } else {
                top = middle;
            }
            middle = (bottom + top) / 2;
        }
        // Example: ["a","c"] with "b": middle 1 ("c" not less) sets top 1, middle 0 ("a" less)
        // sets bottom 1, and the loop ends with "b" added at 1.
        ls.add(middle, value);
    }

    /**
     * Binary search over an ascending list. Returns the index of an equal element, or -1 when none
     * is found or the list is empty.
     */
    public static int indexOfSorted(List<String> ls, String key) {
        int pos = ls.size() >> 1;
        int low = 0;

        // Shift binds looser than minus, so this is low + (high - low) / 2.
        for(int high = ls.size(); low < high; pos = low + (high - low >> 1)) {
            Object mid = ls.get(pos);
            int midVal = String.valueOf(mid).compareTo(key);
            if (midVal < 0) {
                low = pos + 1;
            } else {
                if (midVal <= 0) {
                    return pos;
                }

                high = pos;
            }
        }
        return -1;
    }
    /**
     * Elements must be Transaction or the cast throws ClassCastException. Timestamps are compared
     * by Long value with equals.
     */
    public static Transaction findTransaction(List list,Long ISDateLong) {
        if (list.size()==0) {
            return  null;
        }
        Transaction returnTransaction=null;
        // Reverses the caller's list in place, so the loop returns the last match in the original
        // order. Each call flips the list again.
        Collections.reverse(list);
        for (Object transaction :list) {
            Transaction candidate=(Transaction) transaction;
            if (candidate.getGroupTimestamp()!=null&&candidate.getGroupTimestamp().equals(ISDateLong)) {
                returnTransaction=candidate;
                break;
            }
        }

        return  returnTransaction;
    }
    /**
     * For each map key, in ascending order, resolves its underlying key and builds display and
     * stock names in en, sc and tc.
     */
    public static void refreshOptionNames(AsaStorage mASAStorage,Map<String,List<String>> map,String type,boolean isForOptionsQuoteFromFuture,NssCoreContext mContext) {
        String underlyingKey;
        ArrayList<String> keyList = new ArrayList<>(map.keySet());
        ArrayList<String> sortedOptionNameList = new ArrayList<>(keyList);
        Collections.sort(sortedOptionNameList);
        List<String> temp = mASAStorage.INDEX_BASE_INFO_MAP.get(type);
        List<String> symbolList = new ArrayList<>();
        for (String key : sortedOptionNameList) {
            if (isForOptionsQuoteFromFuture) {
                underlyingKey=mContext.getAsaStorage().OPTION_UNDERLYING_MAP_FROM_ASA.get(key);
            } else {
                // In the non-option path the future map is keyed by the key's non-empty
                // AHFT_VALUE_MAP value, or else by the key itself. A missing entry gives null, and
                // that key is skipped.
                underlyingKey=mContext.getAsaStorage().FUTURE_UNDERLYING_MAP_FROM_ASA.getOrDefault(mContext.getAsaStorage().AHFT_VALUE_MAP!=null&&mContext.getAsaStorage().AHFT_VALUE_MAP.get(key)!=null&&!mContext.getAsaStorage().AHFT_VALUE_MAP.get(key).isEmpty()?mContext.getAsaStorage().AHFT_VALUE_MAP.get(key):key,null);
            }
            // Only underlying keys containing a digit are processed. One that also has other
            // characters, such as "7A", makes the integer parse in buildDisplayName throw
            // NumberFormatException out of this method.
            if (underlyingKey != null && Pattern.compile(".*\\d.*").matcher(underlyingKey).matches()) {
                buildDisplayName(key, underlyingKey, "en", type, mContext);
                buildDisplayName(key, underlyingKey, "sc", type, mContext);
                buildDisplayName(key, underlyingKey, "tc", type, mContext);
                Integer.parseInt(underlyingKey, 10);
                getStockName(underlyingKey, "tc",mContext, null);
                getStockName(underlyingKey, "sc",mContext, null);
                getStockName(underlyingKey, "en",mContext, null);
                if (temp != null) {
                    temp.addAll(symbolList);
                } else {
                    temp = symbolList;
                }
            }
        }
    }

    // Any language other than "en" and "sc" falls back to the traditional Chinese name
    public static String getStockName(String symbol, String language,NssCoreContext mContext,String shareType) {
        String name;
        Notice shStockInfo = mContext.getAsaStorage().SH_SHARE_STOCK_INFO_MAP.get(symbol);
        Notice szStockInfo = mContext.getAsaStorage().SZ_SHARE_STOCK_INFO_MAP.get(symbol);
        Notice stockInfo = mContext.getAsaStorage().STOCK_INFO_MAP.get(symbol);
        Notice info;
        // Shanghai info wins over Shenzhen, which wins over the general map. No entry in any of
        // them gives "".
        if (shStockInfo != null) {
            info = shStockInfo;
        } else if (szStockInfo != null) {
            info = szStockInfo;
        } else {
            info = stockInfo;
        }
        if (info == null) {
            return "";
        }
        // A null language throws NullPointerException from the switch.
        switch (language) {
            case "en": {
                name = info.text;
                break;
            }
            case "sc": {
                name = info.link;
                if (name == null) name = info.text;
                break;
            }
            default: {
                name = info.heading;
                if (name == null) name = info.text;
                break;
            }
        }
        return name;
    }
    public static String buildDisplayName(String name, String symbol, String symbolLanguage,String type,NssCoreContext mContext) {
        // Yields "CODE NAME - STOCKNAME" plus a translated future or option label. Example: name
        // "XYZ", symbol "700", "en", stock "Alpha" gives "00700 XYZ - Alpha" then " " and the
        // label.
        String exchangeSymbolName = getStockName(symbol, symbolLanguage, mContext,null);
        String nameLanguage;
        String prefix="";
        if (symbolLanguage.equals("en")) {
            // Only English puts a space before the label.
            prefix=" ";
        }
        switch (symbolLanguage) {
            case "sc":
                nameLanguage="SC";
                break;
            case "tc":
                nameLanguage="TC";
                break;
            case "en":
                nameLanguage="EN";
                break;
            default:
                // Unknown languages ask the label translator with an empty language code.
                nameLanguage="";
        }
        String suffix = mContext.getController().labels.translate("ASA_FUTURE_NAME", nameLanguage);
        // The option label replaces the future label only when type is exactly "OptionsQuote".
        if (type.equals("OptionsQuote")) {
            suffix = mContext.getController().labels.translate("ASA_OPTION_NAME", nameLanguage);
        }
        StringBuilder stringBuilder = new StringBuilder("");
        // Parsing drops leading zeros ("0700" becomes "700") before padding. Non-integer symbols
        // throw NumberFormatException, and codes longer than five digits are kept whole.
        String origCode = String.valueOf(Integer.parseInt(symbol,10));
        // left-pad the code with zeros to five digits
        for (stringBuilder.append(origCode); stringBuilder.length() < 5; stringBuilder.insert(0, "0")){}
        return stringBuilder.append(" ").append(name).append(" - ").append(exchangeSymbolName).toString() + prefix + suffix;
    }

    public static Long getRecentTradingDay(String market,NssCoreContext mContext ) {
        List<Long> tradingDays= new ArrayList<>();
        AsaStorage asaStorage=mContext.getAsaStorage();
        // "AH" and any unrecognised market, including "", use the general trading-day list.
        if (market.equals("SH")) {
            tradingDays=asaStorage.ASHARE_SH_TRADINGDAY_LIST;
        }
        else if (market.equals("SZ")) {
            tradingDays=asaStorage.ASHARE_SZ_TRADINGDAY_LIST;
        }
        else if (market.equals("AH")) {
            tradingDays=asaStorage.TRADING_DAY_LIST;
        }
        else {
            tradingDays=asaStorage.TRADING_DAY_LIST;
        }
        // Returns the sixth entry from the end, e.g. index 4 of a 10-entry list. Fewer than six
        // entries give 0.
        return tradingDays.size()>=6?tradingDays.get(tradingDays.size()-6):0L;
    }

    public static String parseMarketStatus(final DataEvent event) {
        // Only a "QuoteDataReceived" event whose JSON has a non-null US."302" value yields text.
        // Every other case, and any parse failure, gives null.
        final DataBean bean = event.toBean();
        String rawStatus = bean.getData();
        try {
            ObjectMapper mapper = JsonUtils.mapper;
            // This changes the mapper shared through JsonUtils, so later JsonUtils.toMap calls
            // also accept unquoted field names.
            mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
            final JsonNode data = mapper.readTree(rawStatus);
            if (bean.getEvent().equals("QuoteDataReceived")) {
                if (data.has("US") && !data.get("US").isNull()) {
                    final JsonNode node = data.get("US");
                    if (node.has("302") && !node.get("302").isNull()) {
                        final String status = node.get("302").asText();
                        return status;
                    }
                }
            }
        } catch (final Exception e) {
            Log.e("MarketsHelper", "convert market status err..." + e.toString());
        }
        return null;
    }

}
