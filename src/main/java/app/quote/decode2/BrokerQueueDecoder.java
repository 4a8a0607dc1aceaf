/*
 * Builds a fresh broker queue from each packet and keeps nothing from earlier ones. Each record
 * becomes one BrokerSpread holding its spread number, its broker numbers in order and their names.
 * The spread is added to the bid or the ask list according to its side.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.BrokerBidAskQueue;
import com.talrotia.nsscore.context.storage.model.BrokerInfo;
import com.talrotia.nsscore.context.storage.model.BrokerSpread;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The broker queue: records "side|spreadNo|broker,broker,…" separated by "#", side B or A; a
 * broker is its number, optionally followed by its names: "no:tcName:scName:enName".
 */
public class BrokerQueueDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        BrokerBidAskQueue queue = new BrokerBidAskQueue();
        for (String record : raw.getData().toString().split("#")) {
            // The -1 limit keeps empty trailing fields, so "B|1|" still has three fields and
            // yields a spread with no brokers. Records with any other field count are dropped.
            String[] fields = record.split("\\|", -1);
            if (fields.length != 3) {
                continue;
            }
            List<String> brokers = new ArrayList<>();
            Map<String, BrokerInfo> infos = new LinkedHashMap<>();
            for (String broker : fields[2].split(",")) {
                // Empty entries, such as those from a trailing comma or an empty broker field, are
                // skipped.
                if (broker.isEmpty()) {
                    continue;
                }
                String[] names = broker.split(":", -1);
                brokers.add(names[0]);
                // A bare number gets null names, while "1234:a:b:c" gives number 1234 with names
                // a, b and c. A repeated number appears twice in the list but only once in the
                // map, holding the later names.
                infos.put(names[0], new BrokerInfo(names[0], name(names, 1), name(names, 2), name(names, 3)));
            }
            BrokerSpread spread = new BrokerSpread(fields[1].trim(), brokers, infos);
            // A side other than B or A drops the spread after it is built.
            if (fields[0].trim().equals("B")) {
                queue.bidBrokersQueue.add(spread);
            } else if (fields[0].trim().equals("A")) {
                queue.askBrokersQueue.add(spread);
            }
        }
        NssData data = new NssData(queue);
        data.setReady(true);
        return data;
    }

    private static String name(String[] names, int index) {
        return names.length > index ? names[index] : null;
    }
}
