/*
 * Decodes each packet into a fresh depth map with one list of levels per side and keeps nothing
 * from earlier packets. The records come from RecordsDecoder.records.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The depth of a futures contract: records "side|level|price|qty|orders" separated by "#", side
 * B or A, give {"bid": [{price, qty, orders}, …], "ask": […]} in the order sent.
 */
public class FutureDepthDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        Map<String, List<Map<String, Double>>> depth = new HashMap<>();
        // Both lists exist even when no record matches, so an empty packet still gives "bid" and
        // "ask" as empty lists.
        depth.put("bid", new ArrayList<>());
        depth.put("ask", new ArrayList<>());
        for (List<String> record : RecordsDecoder.records(raw.getData())) {
            // Records without exactly five fields are skipped. Field 1, the level, is never read,
            // so the levels keep the order in which they were sent.
            if (record.size() != 5) {
                continue;
            }
            Map<String, Double> level = new HashMap<>();
            level.put("price", DoubleDecoder.parse(record.get(2)));
            level.put("qty", DoubleDecoder.parse(record.get(3)));
            level.put("orders", DoubleDecoder.parse(record.get(4)));
            String side = record.get(0).trim();
            // The level is built before the side is checked, so "B|1|25000|3|2" gives a bid level
            // with price 25000, qty 3 and orders 2. Unparsable numbers stay null, and any side
            // other than B or A is dropped.
            if (side.equals("B")) {
                depth.get("bid").add(level);
            } else if (side.equals("A")) {
                depth.get("ask").add(level);
            }
        }
        NssData data = new NssData(depth);
        data.setReady(true);
        return data;
    }
}
