package app.quote.decode2;

import app.market.util.CodeUtils;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.Transaction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Minute candles from the trades of the transaction queue ("time|action|bidAsk|qty|price",
 * separated by "#"). The key names the candle length: I1S 1 minute, I5S 5, I15S 15 … Each trade
 * falls in the candle starting at its time rounded down to that length (in the market's time zone,
 * today); an update adds its trades to the stored candles, a snapshot starts afresh. The candles
 * are Transactions, oldest first.
 */
public class MinuteChartDecoder extends Decoder {
    private static final Pattern MINUTES = Pattern.compile("^I(\\d+)");

    @Override
    public NssData decodeStream(String key, RawData raw) {
        QuoteData q = getContext().getStorage().find(key, raw.getFieldID());
        NssData data = q != null ? q.getNssData() : new NssData(null);
        Matcher matcher = MINUTES.matcher(raw.getFieldID());
        long length = (matcher.find() ? Integer.parseInt(matcher.group(1)) : 1) * 60_000L;
        TreeMap<Long, Transaction> candles = new TreeMap<>();
        if (!raw.isSnapshot() && data.getData() instanceof List) {
            for (Transaction candle : (List<Transaction>) data.getData()) {
                candles.put(candle.getGroupTimestamp(), candle);
            }
        }
        TimeZone zone = zone(key, raw.getFieldID());
        for (String trade : raw.getData().toString().split("#")) {
            String[] fields = trade.split("\\|", -1);
            Long time = fields.length == 5 ? todayAt(fields[0], zone) : null;
            Double price = fields.length == 5 ? DoubleDecoder.parse(fields[4]) : null;
            if (time == null || price == null) {
                continue;
            }
            Double qty = DoubleDecoder.parse(fields[3]);
            long group = Math.floorDiv(time, length) * length;
            Transaction candle = candles.get(group);
            if (candle == null) {
                candle = new Transaction(time, price, price, price, price, 0.0, group);
                candles.put(group, candle);
            } else {
                candle._high = Math.max(candle._high, price);
                candle._low = Math.min(candle._low, price);
                if (time >= candle._timestamp) {
                    candle._close = price;
                    candle._timestamp = time;
                }
            }
            candle._volume += qty == null ? 0 : qty;
        }
        data.setData(new ArrayList<>(candles.values()));
        data.setReady(true);
        return data;
    }

    /** New York for US codes and the _PRE/_POST charts, Hong Kong otherwise. */
    public static TimeZone zone(String code, String fieldId) {
        boolean us = CodeUtils.getMarketCode(code).equals("US") || fieldId.endsWith("_PRE") || fieldId.endsWith("_POST");
        return TimeZone.getTimeZone(us ? "America/New_York" : "Asia/Hong_Kong");
    }

    /** Today at HH:mm[:ss] in the zone, or null when the text is no time. */
    public static Long todayAt(String time, TimeZone zone) {
        String[] parts = time.trim().split(":");
        if (parts.length < 2) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance(zone);
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
            calendar.set(Calendar.SECOND, parts.length > 2 ? Integer.parseInt(parts[2]) : 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
