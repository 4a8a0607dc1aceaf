/*
 * Turns parsed quote packets into per-code field maps and pushes decoded field values to
 * subscribers. process flattens a packet's table of rows into a map from the market-code column to
 * header-to-value pairs, which is the shape notify and notifySnapshot expect as data. notify
 * queues work on one background thread that decodes only fields the storage already tracks for a
 * code, writes them into the stored QuoteData and groups ready quotes by subscriber handle before
 * delivery. notifySnapshot decodes every field on the calling thread into fresh QuoteData for a
 * single handle and leaves stored quotes alone. Decoders, storage and the suspend flag all come
 * from the context, so setContext has to run before any notification is handled.
 */
package app.quote.decode;

import app.market.Market;
import app.market.util.CodeUtils;
import app.quote.decode2.PassThroughDecoder;
import app.quote.request2.SubscriptionHandle;
import app.quote.storage.QuoteStorage;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.DecoderInfo;
import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.NssPacket;
import com.talrotia.nsscore.context.model.Processor;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.model.Subscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

public class QuoteProcessor extends Processor {

    /**
     * Read by both the caller's thread and the worker thread; its suspend flag is checked on entry
     * and again just before each delivery.
     */
    public NssCoreContext context;
    public ExecutorService executor;

    public QuoteProcessor()
    {
        // A single-thread executor runs submitted updates one at a time in submission order, so a
        // later packet for a code cannot overwrite storage before an earlier one.
        executor = Executors.newSingleThreadExecutor();
        Logger.getLogger("QuoteProcessor");
    }

    /**
     * Runs on the executor thread; updateBatchIndex is passed through unchanged to every
     * deliverIndexedData call made here.
     */
    private void deliverQuotes(Object data, NssPacket packet, Market market, int updateBatchIndex) {
        if (context != null && context.getIsSuspending()) {
            return;
        }
        Map<SubscriptionHandle, List<QuoteData>> toBeDelivered = new HashMap<>();


        // Unchecked cast: data must be the map built by process, keyed by market code; any other
        // type throws ClassCastException, which the task wrapper in notify logs.
        Map<String, Map<String, String>> dt = (Map<String, Map<String, String>>) data;

        Iterator<Map.Entry<String, Map<String, String>>> it = dt.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry<String, Map<String, String>> item = it.next();
            Map<String, String> values = item.getValue();

            String marketCode = item.getKey();
            // Storage and the dispatcher are keyed by the converted product code, while RawData
            // still carries the original market code.
            String prodCode = CodeUtils.toCode(marketCode);

            Map<String, Map<String, DecoderInfo>> decoders = context.getDecoderConfig().groupedDecoders;
            List<String> fields = new ArrayList<>();
            QuoteStorage storage = context.getStorage();
            // fields holds the field ids the storage already has for this code; when the code is
            // not stored it stays empty, so the check below skips every decoded field for that
            // code.
            if (!storage.quotes.containsKey(prodCode)) {
                fields = new ArrayList<>();
            } else {
                fields = new ArrayList<>(storage.quotes.get(prodCode).keySet());
            }

            List<String> promisedFields = new ArrayList<>(values.keySet());
            List<String> promisedValues = new ArrayList<>(values.values());

            Iterator<Map.Entry<String, String>> its = values.entrySet().iterator();
            while (its.hasNext()) {
                Map.Entry<String, String> entry = its.next();
                String subfieldID = entry.getKey();
                String rawValue = entry.getValue();

                // look up the fields decoded from this server field, falling back to a single plain decoder
                Map<String, DecoderInfo> ids = decoders.get(subfieldID);
                // When the server field has no group, a one-entry map is built from its configured
                // DecoderInfo or, failing that, a string pass-through decoder under the same id.
                if (ids == null) {
                    Map<String, DecoderInfo> n = new HashMap<>();
                    DecoderInfo fieldInfo = context.getDecoderConfig().decoderInfos.get(subfieldID);
                    if (fieldInfo != null) {
                        n.put(subfieldID, fieldInfo);
                    } else {
                        n.put(subfieldID, new DecoderInfo(subfieldID, null, subfieldID, "string", new PassThroughDecoder()));
                    }
                    ids = n;

                }

                Iterator<Map.Entry<String, DecoderInfo>> iterator = ids.entrySet().iterator();
                while(iterator.hasNext()) {
                    Map.Entry<String, DecoderInfo> entryy = iterator.next();
                    String id = entryy.getKey();
                    // Only ids already present in storage are decoded, e.g. stored {bid, ask} with
                    // a group {bid, ask, last} decodes bid and ask and drops last.
                    if (!fields.contains(id)) continue;


                    // A sequence number of -1 marks a live update; any other value makes the data
                    // count as snapshot data.
                    boolean snapshot = (packet.getSeqNo() != -1);

                    RawData raw = new RawData(marketCode);
                    raw.setFieldID(id);
                    raw.setServerFieldId(subfieldID);
                    raw.setData(rawValue);
                    raw.setSnapshot(snapshot);
                    NssData nssData = context.getStorageDecoderDispatcher().decode(prodCode, raw);

                    // The dispatcher may return null for a value it does not emit; such fields are
                    // skipped without touching storage.
                    if (nssData == null) {
                        continue;
                    }
                    nssData.setSnapshot(snapshot);
                    QuoteStorage store = context.getStorage();
                    // Get latest market quote
                    String fieldID = nssData.getFieldID();
                    QuoteData current = null;
                    // Decoded data only replaces the NssData of an existing QuoteData entry,
                    // stamped with the current time in milliseconds; nothing new is added to
                    // storage here.
                    if (store.quotes.containsKey(prodCode)) {
                        if (Objects.requireNonNull(store.quotes.get(prodCode)).containsKey(fieldID)) {
                            current = Objects.requireNonNull(store.quotes.get(prodCode)).get(fieldID);
                            nssData.setLastUpdate(new Date().getTime());
                            if (current != null) {
                                current.setNssData(nssData);
                            }
                        }
                    }

                    // Quotes not yet marked ready are updated in storage but not delivered; each
                    // subscriber gets a given QuoteData at most once per call, even if several
                    // server fields updated it.
                    if (current != null && current.getNssData().getReady()) {
                        for (Subscription s : current.getSubscription()) {
                            SubscriptionHandle sh = s.getSubscriber();
                            if (toBeDelivered.containsKey(sh)) {
                                if (!toBeDelivered.get(sh).contains(current)) {
                                    toBeDelivered.get(sh).add(current);
                                }
                            } else {
                                List<QuoteData> list = new ArrayList<>();
                                list.add(current);
                                toBeDelivered.put(sh, list);
                            }
                            // snapshot subscriptions are registered with the storage
                            if (s.isSnapshot()) {
                                context.getStorage().registerSnapshot(prodCode, nssData.getFieldID(), sh);
                            }
                        }
                    }
                }
            }
        }

        // we're done
        Iterator<Map.Entry<SubscriptionHandle, List<QuoteData>>> it2 = toBeDelivered.entrySet().iterator();
        // The suspend flag is checked again because decoding may take time and suspension can
        // start meanwhile; handles no longer subscribed get nothing.
        while(it2.hasNext()) {
            Map.Entry<SubscriptionHandle, List<QuoteData>> e = it2.next();
            SubscriptionHandle sh = e.getKey();
            List<QuoteData> values = e.getValue();

            // just be safe and double check for null
            if (context != null && !context.getIsSuspending()) {
                if (sh.subscribed) {
                    sh.owner.deliverIndexedData(values, market, updateBatchIndex);
                }
            }
        }
    }

    @Override
    public void setContext(NssCoreContext context) {
        this.context = context;
    }

    @Override
    public void notify(NssPacket packet, Object data, Market market, int updateBatchIndex) {
        // Returns at once; any RuntimeException from the task is logged instead of reaching the
        // caller, and suspension is checked when the task actually runs.
        executor.submit(()->{
            try {
                deliverQuotes(data, packet, market, updateBatchIndex);
            } catch (RuntimeException e) {
                Logger.getLogger("QuoteProcessor").log(Level.SEVERE, "Failed to deliver quotes", e);
            }
        });

    }

    @Override
    public void notify(NssPacket packet, Object data, Market market) {
        if (context != null && context.getIsSuspending()) {
            return;
        }
        // -1 is passed as the batch index for updates that have none.
        notify(packet, data, market, -1);
    }

    @Override
    public void notifySnapshot(NssPacket packet, Object data, Market market, SubscriptionHandle subscriptionHandle, List<String> batchTimestamps) {
        if (context != null && context.getIsSuspending()) {
            return;
        }
        // from this point onwards, it's only notifying the subscriber about the snapshot
        // no further updates from storage for this notification
        Map<SubscriptionHandle, List<QuoteData>> toBeDelivered = new HashMap<>();
        Map<String, Map<String, String>> dt = (Map<String, Map<String, String>>) data;
        Map<String, List<DecoderInfo>> decoders = new HashMap<>();
        Map<String, Map<String, DecoderInfo>> decoderInfo = context.getDecoderConfig().groupedDecoders;

        Iterator<Map.Entry<String, Map<String, String>>> it = dt.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry<String, Map<String, String>> item = it.next();
            Map<String, String> values = item.getValue();

            String marketCode = item.getKey();
            String prodCode = CodeUtils.toCode(marketCode);

            // process timestamps
            if (batchTimestamps != null && batchTimestamps.size() > 0) {
                String timestamps = String.join(",", batchTimestamps);
                values.put("serverTimestamps", timestamps);
            }

            List<String> promisedFields = new ArrayList<>(values.keySet());
            List<String> promisedValues = new ArrayList<>(values.values());

            Iterator<Map.Entry<String, String>> its = values.entrySet().iterator();

            while (its.hasNext()) {
                Map.Entry<String, String> entry = its.next();
                String subfieldID = entry.getKey();
                String rawValue = entry.getValue();

                // look up the decoder for this server field, falling back to a generic one
                DecoderInfo fieldInfo = context.getDecoderConfig().decoderInfos.get(subfieldID);

                // A field with no configured DecoderInfo gets a generic one built from its id and
                // raw value, so no field is dropped for lack of configuration.
                if (fieldInfo == null) {
                    fieldInfo = new DecoderInfo(subfieldID, Arrays.asList(subfieldID), rawValue, rawValue, new Decoder());
                }
                DecoderInfo resolved = fieldInfo;

                // A one-entry map keyed by the server field id, so the loop below runs exactly
                // once with id equal to subfieldID.
                Map<String, DecoderInfo> ids = new HashMap<String, DecoderInfo>() {{
                    put(subfieldID, resolved);
                }};

                Iterator<Map.Entry<String, DecoderInfo>> iterator = ids.entrySet().iterator();
                while(iterator.hasNext()) {
                    Map.Entry<String, DecoderInfo> entryy = iterator.next();
                    String id = entryy.getKey();

                    RawData raw = new RawData(marketCode);
                    raw.setFieldID(id);
                    raw.setServerFieldId(subfieldID);
                    raw.setData(rawValue);
                    raw.setSnapshot(true);
                    NssData nssData = context.getStorageDecoderDispatcher().decode(prodCode, raw);

                    if (nssData == null) {
                        continue;
                    }
                    nssData.setSnapshot(true);
                    // Marked ready unconditionally, so every value the dispatcher returns is
                    // delivered.
                    nssData.setReady(true);

                    // A fresh QuoteData carrying a single snapshot subscription for this handle;
                    // it is never put into storage.
                    QuoteData current = new QuoteData(0, nssData);
                    current.setCode(prodCode);
                    Subscription s = new Subscription(true, subscriptionHandle);
                    current.setSubscription(s);

                    if (current.getNssData().getReady()) {
                        // Duplicate detection relies on QuoteData equality, since each QuoteData
                        // here is a new object.
                        if (new ArrayList<>(toBeDelivered.keySet()).contains(subscriptionHandle)) {
                            if (!Objects.requireNonNull(toBeDelivered.get(subscriptionHandle)).contains(current)) {
                                toBeDelivered.get(subscriptionHandle).add(current);
                            }
                        } else {
                            List<QuoteData> list = new ArrayList<>();
                            list.add(current);
                            toBeDelivered.put(subscriptionHandle, list);
                        }

                    }
                }
            }
        }

        // we're done
        Iterator<Map.Entry<SubscriptionHandle, List<QuoteData>>> it2 = toBeDelivered.entrySet().iterator();
        while(it2.hasNext()) {
            Map.Entry<SubscriptionHandle, List<QuoteData>> e = it2.next();
            SubscriptionHandle sh = e.getKey();
            List<QuoteData> values = e.getValue();

            // just be safe and double check for null
            if (context != null && !context.getIsSuspending()) {
                // Delivery always goes to the handle passed in, with batch index -1 because
                // snapshots carry no batch position.
                if (subscriptionHandle.subscribed) {
                    subscriptionHandle.owner.deliverIndexedData(values, market, -1);
                }
            }
        }
    }

    @Override
    public Object process(NssPacket packet) {
        // merge all snapshots for a particular code into a Map, so that the caller can extract the field
        Object[] rows = ((LinkedList<String[]>) packet.getParsedBody()).toArray();

        List<String> headers = Arrays.asList(((String[]) rows[0]));
        List<List<String>> data = new ArrayList<>();

        for (int i = 1; i<rows.length; ++i) {
            // Zero-length rows are skipped; rows of any other length are kept and filtered by
            // width below.
            if (((String[]) rows[i]).length > 0) {
                String[] item = ((String[]) rows[i]);
                data.add(Arrays.asList(item));
            }
        }

        Map<String, Map<String, String>> results = new HashMap<>();
        // The column headed "1" holds the market code; the header row must contain it, otherwise
        // the index is -1 and reading a row fails.
        int tradingMarketIndex = headers.indexOf("1");
        for(List<String> d : data) {
            // Rows whose width differs from the header row are ignored.
            if (d.size() == headers.size()) {
                // this is the market code
                String market = d.get(tradingMarketIndex);
                if (market != null) {
                    Map<String, String> result = new HashMap<>();
                    // Rows sharing a market code merge into one map, later rows overwriting
                    // earlier values, e.g. headers [1, A] and rows [X, 10], [X, 11] give {X: {1:
                    // X, A: 11}}.
                    if (results.containsKey(market)) {
                        result = results.get(market);
                    } else {
                        results.put(market, result);
                    }

                    for (int i=0 ; i<headers.size() ; ++i) {
                        result.put(headers.get(i), d.get(i));
                    }
                }

            }
        }

        return results;
    }
}
