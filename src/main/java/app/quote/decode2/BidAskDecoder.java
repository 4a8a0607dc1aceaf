/*
 * Decodes a pipe-separated bid and ask volume pair into each side's percentage of their sum,
 * returned in a ready NssData.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.HashMap;
import java.util.Map;

/**
 * The bid/ask force bar: "bidVolume|askVolume" gives each side's share in percent,
 * {bidPer, askPer}; with nothing queued both are 0.
 */
public class BidAskDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        String[] fields = raw.getData().toString().split("\\|");
        // A missing or unparsable field counts as 0, so "300|" gives bid 300 and ask 0, which
        // yields bidPer 100 and askPer 0.
        double bid = fields.length > 0 && DoubleDecoder.parse(fields[0]) != null ? DoubleDecoder.parse(fields[0]) : 0;
        double ask = fields.length > 1 && DoubleDecoder.parse(fields[1]) != null ? DoubleDecoder.parse(fields[1]) : 0;
        Map<String, Double> bar = new HashMap<>();
        bar.put("bidPer", percent(bid, bid + ask));
        bar.put("askPer", percent(ask, bid + ask));
        NssData data = new NssData(bar);
        data.setReady(true);
        return data;
    }

    public static double percent(double part, double total) {
        // Rounds to two decimals: part 1 and total 3 give round(3333.33)/100 = 33.33. A zero total
        // gives 0 instead of dividing.
        return total == 0 ? 0 : Math.round(part * 10000 / total) / 100.0;
    }
}
