/*
 * Each summary-queue message is folded into the OrderRatio stored for the key and field, and the
 * ratio is then recomputed, so updates build on earlier state and snapshots clear it.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.BidAskSummaryMap;
import com.talrotia.nsscore.context.storage.model.OrderRatio;

/**
 * The A-share order ratio: the summary queue (as BidAskSummaryDecoder reads it) weighed over
 * the first three spreads, as BidAskSummaryDecoder2 does for HK.
 */
public class OrderRatioAhDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        QuoteData q = getContext().getStorage().find(key, raw.getFieldID());
        NssData data = q != null ? q.getNssData() : new NssData(null);
        // If there is no stored value, or it has another type, a fresh OrderRatio(3) is started.
        OrderRatio ratio = data.getData() instanceof OrderRatio ? (OrderRatio) data.getData() : new OrderRatio(3);
        // A snapshot, or a ratio with no map yet, gets a new summary map so merge starts from
        // empty; an update merges into what earlier messages left.
        if (raw.isSnapshot() || ratio.getBidAskSummaryMap() == null) {
            ratio.setBidAskSummaryMap(new BidAskSummaryMap());
        }
        BidAskSummaryDecoder.merge(ratio.getBidAskSummaryMap(), raw.getData().toString());
        // This runs after every merge so the ratio reflects the merged map rather than the message
        // alone.
        ratio.calculateOrderRatio();
        data.setData(ratio);
        data.setReady(true);
        return data;
    }
}
