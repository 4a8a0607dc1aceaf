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
 * or update the candle of today (in the market's time zone).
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
                if (!candles.isEmpty() && candles.get(candles.size() - 1).getGroupTimestamp() == day) {
                    candles.set(candles.size() - 1, candle);
                } else {
                    candles.add(candle);
                }
            }
        }
        data.setData(candles);
        data.setReady(true);
        return data;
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
