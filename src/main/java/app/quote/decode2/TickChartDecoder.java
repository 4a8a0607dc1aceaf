/*
 * Appends one Transaction per valid trade to the stored tick list. MinuteChartDecoder supplies the
 * market time zone and turns each trade's clock time into today's epoch milliseconds.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.Transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The tick chart: one point per trade of the transaction queue (price and quantity at its time),
 * oldest first and numbered; an update adds its trades, a snapshot starts afresh.
 */
public class TickChartDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        QuoteData q = getContext().getStorage().find(key, raw.getFieldID());
        NssData data = q != null ? q.getNssData() : new NssData(null);
        // The stored list is copied rather than appended to in place; a snapshot or a missing list
        // starts empty.
        List<Transaction> ticks = !raw.isSnapshot() && data.getData() instanceof List
                ? new ArrayList<>((List<Transaction>) data.getData()) : new ArrayList<>();
        TimeZone zone = MinuteChartDecoder.zone(key, raw.getFieldID());
        for (String trade : raw.getData().toString().split("#")) {
            String[] fields = trade.split("\\|", -1);
            // Trades are dropped, and take no number, if they lack exactly five values or have an
            // unreadable time or price.
            Long time = fields.length == 5 ? MinuteChartDecoder.todayAt(fields[0], zone) : null;
            Double price = fields.length == 5 ? DoubleDecoder.parse(fields[4]) : null;
            if (time != null && price != null) {
                // Open, high, low and close all equal the price, volume is the quantity (null if
                // unparsable), and the group timestamp is the trade time.
                Transaction tick = new Transaction(time, price, price, price, price, DoubleDecoder.parse(fields[3]), time);
                // Numbers continue from the kept ticks: with 10 kept, the next trade gets 11.
                tick.setTransNo((long) ticks.size() + 1);
                ticks.add(tick);
            }
        }
        data.setData(ticks);
        data.setReady(true);
        return data;
    }
}
