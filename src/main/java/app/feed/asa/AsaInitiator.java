/*
 * Decodes each batch of quote data delivered through the DataListener callbacks with a decoder
 * chosen from the ASA configuration by field ID and code, or a plain Decoder when none matches.
 * After every item it publishes a progress event with the success count against the expected
 * total. Once that count reaches the total, one completion event follows and running is cleared.
 * The constructor stores the market and registers the JSON path of each named asset.
 */
package app.feed.asa;

import app.config.AsaInitiatorBase;
import app.config.model.DecoderGroup2;
import app.event.NssEvent;
import app.quote.request2.SubscriptionHandle;
import app.sort.subscription.listener.DataListener;
import app.market.Market;
import app.model.StockRecord;

import android.util.Log;

import com.talrotia.nsscore.context.model.AsaDecoder;
import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Decodes every incoming {@link QuoteData} with the {@link Decoder} registered
 * for its field ID and code (or a plain {@link Decoder} if none is registered),
 * posts a progress event per item and a completion event once the expected
 * total has been processed.
 */
public class AsaInitiator extends AsaInitiatorBase implements DataListener {

    private static final String TAG = "AsaInitiator";

    // fields
    public Map<String, Decoder> decoders = new HashMap<>();
    public Map<String, List<String>> pendingCodes = new HashMap<>();
    public List<Object> pending = new ArrayList<>();
    public List<String> assetNames = Arrays.asList(
            "instrument",
            "searchlist",
            "disclaimers"
    );

    /**
     * configure fills this with one path per name in assetNames.
     */
    public Map<String, String> assetPaths = new HashMap<>();

    // setting
    public SubscriptionHandle dispatcher;
    public Market market;
    public NssCoreContext context;

    // progress
    public boolean running = true;
    /**
     * Counts successful decodes across all batches.
     */
    public int doneCount = 0;
    public int total = 0;
    public int completedTime = 0;

    public final void configure(Market market) {
        this.market = market;

        assetPaths.put("instrument", "/webiq-data/assets.json");
        assetPaths.put("searchlist", "/webiq-data/screens.json");
        assetPaths.put("disclaimers", "/webiq-data/disclaimers.json");
    }

    public AsaInitiator(Market market) {
        configure(market);
    }

    public final void processQuotes(Object asaQuotes, Market market) {
        // Every element must be a QuoteData, otherwise the loop throws ClassCastException.
        // asaConfig and context must be set before the first delivery, since both are read here.
        List<QuoteData> quotes = (List) asaQuotes;
        // Local copy of the expected total, used for the percentage and the completion check.
        int total = this.total;

        for(QuoteData data : quotes) {
            int start = (int)Calendar.getInstance().getTimeInMillis();

            String code = data.getCode();
            String groupId = data.getNssData().getFieldID();
            // Fallback for items with no configured entry; it is a fresh instance per item and is
            // never given the context.
            Decoder decoder = new Decoder();

            if(asaConfig.decodersByGroup.containsKey(groupId)) {
                Map<String, AsaDecoder> map = asaConfig.decodersByGroup.get(groupId);

                if(map.containsKey(code)) {
                    AsaDecoder asaDecoder = map.get(code);

                    // Cached by unique ID, so a configured decoder is created and given the
                    // context once, then reused by every group and code sharing that ID.
                    if(decoders.containsKey(asaDecoder.getUniqueId())) {
                        decoder = decoders.get(asaDecoder.getUniqueId());
                    } else {
                        decoder = asaDecoder.ifAbsent();
                        decoder.setContext(context);
                        decoders.put(asaDecoder.getUniqueId(), decoder);
                    }
                }
            }

            RawData raw = new RawData(code);
            raw.setFieldID(groupId);
            raw.setServerFieldId(groupId);
            raw.setData(data.getNssData().getData());
            raw.setSnapshot(false);

            try {
                decoder.decodeStream(code, raw);

                // Only a normal return is counted; a failed decode is logged and still produces a
                // progress event.
                doneCount ++;
            } catch (Exception e) {
                Log.e(TAG, "ASA decoderStream error: " + e.toString() + "_market "+ this.market + " code "+ code);
            }

            double division = (double) doneCount / ((double)total + 0.0);

            int _total = total;
            int processed = doneCount;
            // With 3 done of 4 expected, division is 0.75 and the percentage is 75; a zero total
            // reports 0 instead of using the NaN or infinite division.
            int percentage = _total != 0 ? (int) Math.round(division * 100) : 0;

            StockRecord stockRecord = new StockRecord(code, processed, _total, percentage);
            // Tagged with the market passed to this call, while the error log above names the
            // configured market.
            context.getEventService().publish(new NssEvent(NssEvent.PROGRESS, null, market.toString(), stockRecord));

            int end = (int)Calendar.getInstance().getTimeInMillis();
            int offset = end - start;

            Log.i(TAG, "progress code:" + stockRecord.code + " " + stockRecord.priceScale + "/" + stockRecord.quantity + "(" + stockRecord.flags + ")" + " time used=" + offset + "ms");
        }

        // Checked once per batch after the loop; clearing running limits the completion event to
        // one per instance.
        if(doneCount >= total && running) {
            Log.i(TAG,"initiator completed " + this.market);

            running = false;
            completedTime = (int) Calendar.getInstance().getTimeInMillis();

            context.getEventService().publish(new NssEvent(NssEvent.COMPLETED, null, market.toString(), completedTime));
        }
    }

    public final boolean hasPendingCodes()
    {
        // True for the first non-empty list; null lists, empty lists and an empty map give false.
        for(List<String> codes : pendingCodes.values())
        {
            if(codes != null && codes.size() > 0)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public void deliverData(Object data, Market market) {
        processQuotes(data, market);
    }

    /**
     * The query ID is ignored; indexed deliveries take the same path.
     */
    @Override
    public void deliverIndexedData(Object data, Market market, int qid) {
        processQuotes(data, market);
    }
}
