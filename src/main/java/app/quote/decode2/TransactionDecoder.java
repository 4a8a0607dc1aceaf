package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.ArrayList;
import java.util.List;

/**
 * The transaction queue: trades "time|action|bidAsk|qty|price" (time HH:mm:ss, market time)
 * separated by "#", oldest first. Kept newest first, at most MAX_TRADES; an update adds its
 * trades to the stored ones, a snapshot replaces them.
 */
public class TransactionDecoder extends Decoder {
    public static final int MAX_TRADES = 200;

    @Override
    public NssData decodeStream(String key, RawData raw) {
        QuoteData q = getContext().getStorage().find(key, raw.getFieldID());
        NssData data = q != null ? q.getNssData() : new NssData(null);
        List<String> trades = new ArrayList<>();
        for (String trade : raw.getData().toString().split("#")) {
            if (trade.split("\\|", -1).length == 5) {
                trades.add(0, trade);
            }
        }
        if (!raw.isSnapshot() && data.getData() instanceof List) {
            trades.addAll((List<String>) data.getData());
        }
        data.setData(new ArrayList<>(trades.subList(0, Math.min(MAX_TRADES, trades.size()))));
        data.setReady(true);
        return data;
    }
}
