/*
 * Resolves trading-time data per stock. buildKey turns a code and group number into a lookup key,
 * decodeTradingTimes parses a packed list of trading-time records into the ASA storage map, and
 * isSessionOpen compares the market-local time of an instant with the close time found for the
 * key. Both of the latter read through the context, so setContext must run first. minusOneMinute
 * and alignTime do arithmetic on times packed as HHMM integers.
 */
package app.quote.request;

import android.util.Log;

import app.feed.ContextAware;
import app.model.TradingTime;
import app.market.util.CodeUtils;
import app.market.util.MarketUtils;

import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class TradingHours extends ContextAware {

    public NssCoreContext context;

    public TradingHours() {
        Calendar.getInstance();
    }


    /**
     * Groups 0, 1 and 2 prefix the whole code, so ('00700', 0) gives MDF.00700. Groups 10, 20 and
     * 30 use the part after a single dot, so ('HK.00700', 20) gives SSCC.00700. Any other group,
     * or a code without exactly one dot in those groups, yields an empty key.
     */
    public String buildKey(String stockcode, int groupId) {

        String key = "";
        switch (groupId) {

            case 1: {
                key = "PRS." + stockcode;
                break;
            }
            case 0: {
                key = "MDF." + stockcode;
                break;
            }
            case 2: {
                key = "HSIL." + stockcode;
                break;
            }
            case 20: {
                List<String> splitStockCode = Arrays.asList(stockcode.split("\\."));

                if (splitStockCode != null && splitStockCode.size() == 2)
                    key = "SSCC." + splitStockCode.get(1);
                break;
            }
            case 10: {

                List<String> splitStockCode = Arrays.asList(stockcode.split("\\."));

                if (splitStockCode != null && splitStockCode.size() == 2)
                    key = "CIIS." + splitStockCode.get(1);
                break;
            }
            case 30: {
                List<String> splitStockCode = Arrays.asList(stockcode.split("\\."));

                if (splitStockCode != null && splitStockCode.size() == 2)
                    key = "MS." + splitStockCode.get(1);
                break;
            }
            default:
                break;
        }
        return key;
    }

    @Override
    public void setContext(NssCoreContext context) {
        this.context = context;
    }

    /**
     * Expects a non-null string; records are separated by '|' and fields by ',' in the order
     * group, sub ID, pre-open, open, cutoff, reopen, close.
     */
    public final NssData decodeTradingTimes(String input) {
        AsaStorage opts = context.getAsaStorage();

        if (!input.trim().isEmpty()) {
            // A fresh map replaces the previous one, so entries from earlier input are dropped;
            // blank input leaves the old map in place.
            opts.TRADING_TIME_MAP = new HashMap<>();

            List<String> nodes = Arrays.asList(input.split("\\|"));

            // the first failing entry stops parsing of the remaining ones
            try {
                for (int i = 0; i < nodes.size(); i++) {
                    TradingTime tradingTime = new TradingTime();
                    LinkedList<String> arrLst = new LinkedList<>(Arrays.asList(nodes.get(i).split(",")));

                    // String.split drops trailing empty fields, so 'MDF,A,0900,0930,,,' yields 4
                    // items, and the padding restores the missing ones as empty strings.
                    if (arrLst.size() != 7) {
                        if (arrLst.size() < 7) {
                            try {
                                for (int j = arrLst.size(); j < 7; j++) {
                                    arrLst.add(j, "");
                                }
                            } catch (Exception e) {
                                Log.e("decodeSnapshotDataDecoder18 Add List Error", arrLst.toString());
                            }
                        } else {
                            // entries with more than 7 fields are skipped
                            continue;
                        }
                    }

                    String _groupId = arrLst.get(0);
                    String _subId = arrLst.get(1);

                    // An empty field leaves the matching TradingTime field unassigned.
                    if (!arrLst.get(2).isEmpty())
                        tradingTime.preOpenTime = arrLst.get(2);

                    if (!arrLst.get(3).isEmpty())
                        tradingTime.openTime = arrLst.get(3);

                    if (!arrLst.get(4).isEmpty())
                        tradingTime.cutoffTime = arrLst.get(4);

                    if (!arrLst.get(5).isEmpty())
                        tradingTime.reopenTime = arrLst.get(5);

                    if (!arrLst.get(6).isEmpty())
                        tradingTime.closeTime = arrLst.get(6);

                    opts.TRADING_TIME_MAP.computeIfAbsent(_groupId, e -> new HashMap<>());
                    // A later record with the same group and sub ID replaces the earlier one.
                    Objects.requireNonNull(opts.TRADING_TIME_MAP.get(_groupId)).put(_subId, tradingTime);

                    // Only MDF records with a cutoff update the default cutoff, and the last such
                    // record wins.
                    if(_groupId.equals("MDF"))
                        if (tradingTime.cutoffTime != null && !tradingTime.cutoffTime.isEmpty()) {
                            // cut off
                            opts.STOCK_DEF_CUTOFF = tradingTime.cutoffTime;
                        }
                }
            } catch (Exception e) {
                Log.e("decodeSnapshotDataDecoder18 Error", e.toString());
            }
        }

        return new NssData();
    }

    /**
     * Subtracts with a borrow from the hour: 1000 becomes 959 and 1431 becomes 1430.
     */
    public int minusOneMinute(int hhmm) {
        int hour = (int) Math.floor(hhmm / 100);
        int minute = (int) Math.floor(hhmm % 100 - 1);

        if (minute < 0) {
            hour--;
            minute = 59;
        }

        return hour * 100 + minute;
    }

    /**
     * Rounds the minute up to the next multiple of frequency, strictly later: with frequency 5,
     * both 932 and 930 give 935. A zero frequency throws ArithmeticException.
     */
    public int alignTime(int frequency, int hhmm, boolean backword) {
        // a frequency of 1 needs no alignment
        if (frequency == 1) {
            return hhmm;
        }

        // Stepping back one minute first keeps an exact boundary: 930 becomes 929, which aligns to
        // 930.
        if (backword) {
            hhmm = minusOneMinute(hhmm);
        }

        int hour = (int) Math.floor(hhmm / 100);

        int minute = (int) Math.floor(hhmm % 100);

        int newdate = (int) Math.floor(minute / frequency + 1);
        newdate *= frequency;

        newdate = newdate + hour * 100;
        return newdate;
    }

    /* code, groupId, currentTime(milliseconds) */
    public boolean isSessionOpen(String stockcode, int dataType, Long milliseconds) {

        String key = buildKey(stockcode, dataType);
        // Any market code other than HK is read in New York time.
        String timeZone = CodeUtils.getMarketCode(stockcode).equals("HK") ? "Asia/Hong_Kong" : "America/New_York";

        // An empty key from buildKey means no trading-time entry applies, so the result is false.
        if (!key.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
            calendar.setTimeInMillis(milliseconds);

            Date date = calendar.getTime();
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("HHmm");
            simpleDateformat.setTimeZone(TimeZone.getTimeZone(timeZone));

            // Local wall-clock time as an HHMM integer, so 16:05 becomes 1605 and 09:30 becomes
            // 930.
            int hhmm = Integer.parseInt(simpleDateformat.format(date), 10);

            TradingTime timeStamp = MarketUtils.getTradingTime(key, context);

            if (timeStamp != null) {

                String closeS = null;
                Integer closeT = null;

                closeS = timeStamp.closeTime;
                // The close time must be digits only; a value such as 16:00 would throw
                // NumberFormatException.
                closeT = (closeS != null && !closeS.isEmpty()) ? Integer.parseInt(timeStamp.closeTime, 10) : null;

                // True only at or after a positive close time; before it, or with no close time,
                // the method returns false.
                if (closeT != null && closeT > 0 && hhmm >= closeT)
                    return true;
            }
        }

        return false;
    }
}
