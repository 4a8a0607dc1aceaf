package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.DecoderInfo;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.Transaction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Day, week and month candles. The chart field itself (e.g. I100S) brings the history: records
 * "yyyyMMdd|open|high|low|close|volume" separated by "#", oldest first, which replace the stored
 * candles. Its sources bring today: volume (or turnover), nominal, open, high and low, which make
 * or update the candle of today (in the market's time zone). On a week, month or year chart they
 * update the candle of the period that holds today: its open and volume stay, as the volume of
 * the period's earlier days is not known, while its high, low and close take in today's.
 */
public class DayChartDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        QuoteData q = getContext().getStorage().find(key, raw.getFieldID());
        NssData data = q != null ? q.getNssData() : new NssData(null);
        List<Transaction> candles = data.getData() instanceof List ? new ArrayList<>((List<Transaction>) data.getData()) : new ArrayList<>();
        TimeZone zone = MinuteChartDecoder.zone(key, raw.getFieldID());
        if (raw.getFieldID().equals(raw.getServerFieldId())) {
            candles.clear();
            for (List<String> record : RecordsDecoder.records(raw.getData())) {
                Long day = record.size() == 6 ? day(record.get(0), zone) : null;
                if (day != null) {
                    candles.add(new Transaction(day, DoubleDecoder.parse(record.get(1)), DoubleDecoder.parse(record.get(2)),
                            DoubleDecoder.parse(record.get(3)), DoubleDecoder.parse(record.get(4)), DoubleDecoder.parse(record.get(5)), day));
                }
            }
        } else {
            DecoderInfo info = getContext().getDecoderConfig().decoderInfos.get(raw.getFieldID());
            List<String> sources = info.getSources();
            Double close = DoubleDecoder.parse(getContext().getStorage().raw(key, sources.get(1)));
            if (close != null) {
                Double open = DoubleDecoder.parse(getContext().getStorage().raw(key, sources.get(2)));
                Double high = DoubleDecoder.parse(getContext().getStorage().raw(key, sources.get(3)));
                Double low = DoubleDecoder.parse(getContext().getStorage().raw(key, sources.get(4)));
                Double volume = DoubleDecoder.parse(getContext().getStorage().raw(key, sources.get(0)));
                Calendar today = Calendar.getInstance(zone);
                long day = day(String.format("%04d%02d%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)), zone);
                Transaction candle = new Transaction(day, open != null ? open : close, high != null ? high : close,
                        low != null ? low : close, close, volume, day);
                Transaction last = candles.isEmpty() ? null : candles.get(candles.size() - 1);
                if (last != null && last.getGroupTimestamp() == day) {
                    candles.set(candles.size() - 1, candle);
                } else if (last != null && last.getGroupTimestamp() >= periodStart(raw.getFieldID(), day, zone)) {
                    candles.set(candles.size() - 1, new Transaction(last.getTimestamp(), last.getOpen(),
                            last.getHigh() == null ? candle.getHigh() : Math.max(last.getHigh(), candle.getHigh()),
                            last.getLow() == null ? candle.getLow() : Math.min(last.getLow(), candle.getLow()),
                            close, last.getVolume(), last.getGroupTimestamp()));
                } else {
                    candles.add(candle);
                }
            }
        }
        data.setData(candles);
        data.setReady(true);
        return data;
    }

    /** Midnight of the first day of the week (I101), month (I102) or year (I103) that holds the day; the day for day fields. */
    private static long periodStart(String fieldId, long day, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTimeInMillis(day);
        if (fieldId.contains("I101")) {
            calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        } else if (fieldId.contains("I102")) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        } else if (fieldId.contains("I103")) {
            calendar.set(Calendar.DAY_OF_YEAR, 1);
        }
        return calendar.getTimeInMillis();
    }

    /** Midnight of a yyyyMMdd day in the zone, or null. */
    private static Long day(String date, TimeZone zone) {
        String text = date.trim();
        if (!text.matches("\\d{8}")) {
            return null;
        }
        Calendar calendar = Calendar.getInstance(zone);
        calendar.clear();
        calendar.set(Integer.parseInt(text.substring(0, 4)), Integer.parseInt(text.substring(4, 6)) - 1, Integer.parseInt(text.substring(6)));
        return calendar.getTimeInMillis();
    }
}
