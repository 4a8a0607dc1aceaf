/*
 * Decodes a pipe-separated pair into the best bid and ask quantities, kept as parsed Doubles in a
 * ready NssData.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.HashMap;
import java.util.Map;

/**
 * The quantities at the best bid and ask: "bidQty|askQty" gives {bidQty, askQty}.
 */
public class BidAskQtyDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        String[] fields = raw.getData().toString().split("\\|");
        Map<String, Double> qty = new HashMap<>();
        // Unlike the force bar, a missing or unparsable side stays null instead of becoming 0, so
        // "500" alone gives bidQty 500 and askQty null.
        qty.put("bidQty", fields.length > 0 ? DoubleDecoder.parse(fields[0]) : null);
        qty.put("askQty", fields.length > 1 ? DoubleDecoder.parse(fields[1]) : null);
        NssData data = new NssData(qty);
        data.setReady(true);
        return data;
    }
}
