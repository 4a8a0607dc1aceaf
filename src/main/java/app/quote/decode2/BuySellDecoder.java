package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.HashMap;
import java.util.Map;

/**
 * The buy/sell force bar: "askAM|bidAM|askPM|bidPM" (turnover traded at the ask and at the bid,
 * morning and afternoon) gives the shares in percent of the day's total: bidPer, askPer and the
 * four session parts.
 */
public class BuySellDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        String[] fields = raw.getData().toString().split("\\|");
        double[] v = new double[4];
        for (int i = 0; i < 4 && i < fields.length; i++) {
            Double value = DoubleDecoder.parse(fields[i]);
            v[i] = value == null ? 0 : value;
        }
        double total = v[0] + v[1] + v[2] + v[3];
        Map<String, Double> bar = new HashMap<>();
        bar.put("askAMPer", BidAskDecoder.percent(v[0], total));
        bar.put("bidAMPer", BidAskDecoder.percent(v[1], total));
        bar.put("askPMPer", BidAskDecoder.percent(v[2], total));
        bar.put("bidPMPer", BidAskDecoder.percent(v[3], total));
        bar.put("askPer", BidAskDecoder.percent(v[0] + v[2], total));
        bar.put("bidPer", BidAskDecoder.percent(v[1] + v[3], total));
        NssData data = new NssData(bar);
        data.setReady(true);
        return data;
    }
}
