/*
 * A fresh VcmTriggerQueue is built on every message, with RecordsDecoder.records doing the
 * splitting; nothing from earlier messages is kept.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.VcmTriggerQueue;

import java.util.List;

/**
 * The VCM cooling-off periods: records "seqNo|start|end|referencePrice|lower|upper[|indicator]"
 * separated by "#"; indicator "1" marks the one running. Records with fewer than six values or a
 * non-numeric sequence number are left out.
 */
public class VcmTriggerDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        VcmTriggerQueue queue = new VcmTriggerQueue();
        for (List<String> fields : RecordsDecoder.records(raw.getData())) {
            // This check runs before any parse, so Integer.parseInt sees only digits; e.g.
            // "2|10:15:00|10:20:00|50.0|47.5|52.5|1" gives seqNo 2 and indicator true.
            if (fields.size() < 6 || !fields.get(0).trim().matches("\\d+")) {
                continue;
            }
            VcmTriggerQueue.Record record = new VcmTriggerQueue.Record();
            record.seqNo = Integer.parseInt(fields.get(0).trim());
            record.startTime = fields.get(1);
            record.endTime = fields.get(2);
            // Prices go through DoubleDecoder.parse, so an unreadable one is kept as null and the
            // record is not dropped.
            record.referencePrice = DoubleDecoder.parse(fields.get(3));
            record.lowerPriceLimit = DoubleDecoder.parse(fields.get(4));
            record.upperPriceLimit = DoubleDecoder.parse(fields.get(5));
            // A missing seventh value means not running; only an exact "1" after trimming counts.
            record.indicator = fields.size() > 6 && fields.get(6).trim().equals("1");
            queue.records.add(record);
        }
        NssData data = new NssData(queue);
        data.setReady(true);
        return data;
    }
}
