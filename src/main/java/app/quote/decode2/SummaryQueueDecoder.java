/*
 * Both queues are rebuilt on each message. The stored bidQueue and askQueue lists are loaded back
 * into per-side maps keyed by spread number, the message's records overwrite entries, and the maps
 * are flattened back into lists. The TreeMap keys keep each list in ascending spread order.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The bid and ask queues by spread: records "volume|no|side|spreadNo" separated by "#", side B or
 * A. An update replaces the spreads it names and keeps the others (a snapshot starts afresh).
 * Gives {"bidQueue": [{volume, no, spreadNo}, …], "askQueue": […]} in spread order.
 */
public class SummaryQueueDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        QuoteData q = getContext().getStorage().find(key, raw.getFieldID());
        NssData data = q != null ? q.getNssData() : new NssData(null);
        Map<String, TreeMap<Integer, Map<String, String>>> sides = new HashMap<>();
        sides.put("B", new TreeMap<>());
        sides.put("A", new TreeMap<>());
        // On an update the previous lists are restored first, so spreads the message leaves out
        // survive.
        if (!raw.isSnapshot() && data.getData() instanceof Map) {
            Map<String, List<Map<String, String>>> previous = (Map<String, List<Map<String, String>>>) data.getData();
            restore(previous.get("bidQueue"), sides.get("B"));
            restore(previous.get("askQueue"), sides.get("A"));
        }
        for (String record : raw.getData().toString().split("#")) {
            String[] fields = record.split("\\|");
            // Records are skipped if they lack exactly four values, have a side other than B or A,
            // or have a non-numeric spread number; e.g. "500|3|B|2" sets bid spread 2 to volume
            // 500 and no 3.
            if (fields.length == 4 && sides.containsKey(fields[2].trim()) && fields[3].trim().matches("\\d+")) {
                Map<String, String> level = new HashMap<>();
                level.put("volume", fields[0]);
                level.put("no", fields[1]);
                level.put("spreadNo", fields[3].trim());
                // This replaces any earlier level with the same spread number; within one message
                // the last record for a spread wins.
                sides.get(fields[2].trim()).put(Integer.parseInt(fields[3].trim()), level);
            }
        }
        Map<String, List<Map<String, String>>> queues = new HashMap<>();
        queues.put("bidQueue", new ArrayList<>(sides.get("B").values()));
        queues.put("askQueue", new ArrayList<>(sides.get("A").values()));
        data.setData(queues);
        data.setReady(true);
        return data;
    }

    /**
     * Reads spreadNo back as an int, relying on each stored level having the digits-only spreadNo
     * the decode loop puts there.
     */
    private static void restore(List<Map<String, String>> levels, TreeMap<Integer, Map<String, String>> into) {
        if (levels != null) {
            for (int i = 0; i < levels.size(); i++) {
                into.put(Integer.parseInt(levels.get(i).get("spreadNo")), levels.get(i));
            }
        }
    }
}
