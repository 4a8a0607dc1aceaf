/*
 * Keeps one summary map per key and field and updates it with each packet. decodeStream reuses the
 * stored NssData when found. It starts a new map on a snapshot or when nothing usable is stored,
 * and merge writes each valid record into that map by spread number.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.BidAskSummary;
import com.talrotia.nsscore.context.storage.model.BidAskSummaryMap;

/**
 * The A-share summary queue: records "volume|no|side|spreadNo|price" separated by "#", merged
 * into the stored map by spread (a snapshot starts afresh).
 */
public class BidAskSummaryDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        QuoteData q = getContext().getStorage().find(key, raw.getFieldID());
        NssData data = q != null ? q.getNssData() : new NssData(null);
        // A snapshot discards what was stored, while an update keeps adding to the existing map.
        BidAskSummaryMap map = !raw.isSnapshot() && data.getData() instanceof BidAskSummaryMap
                ? (BidAskSummaryMap) data.getData() : new BidAskSummaryMap();
        merge(map, raw.getData().toString());
        data.setData(map);
        data.setReady(true);
        return data;
    }

    public static void merge(BidAskSummaryMap map, String text) {
        for (String record : text.split("#")) {
            String[] fields = record.split("\\|");
            // Records with fewer than four fields or a non-numeric spread number are skipped, such
            // as the single empty piece an empty text yields.
            if (fields.length < 4 || !fields[3].trim().matches("\\d+")) {
                continue;
            }
            BidAskSummary summary = new BidAskSummary();
            int spreadNo = Integer.parseInt(fields[3].trim());
            summary.setSpreadNo(spreadNo);
            String price = fields.length > 4 ? fields[4] : null;
            // Each record fills only one side: "12000|5|B|1|10.50" gives spread 1 with bid volume
            // 12000, number 5 and price 10.50. A side other than B or A leaves both sides unset,
            // yet the summary is still stored.
            if (fields[2].trim().equals("B")) {
                summary.setBidVolume(fields[0]);
                summary.setBidNumber(fields[1]);
                summary.setBidPrice(price);
            } else if (fields[2].trim().equals("A")) {
                summary.setAskVolume(fields[0]);
                summary.setAskNumber(fields[1]);
                summary.setAskPrice(price);
            }
            // Each record builds a fresh summary, so how the bid and ask of one spread combine is
            // left to updateMap.
            map.updateMap(spreadNo, summary);
        }
    }
}
