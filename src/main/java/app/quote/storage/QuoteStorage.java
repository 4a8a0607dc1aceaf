package app.quote.storage;

import app.quote.decode2.PassThroughDecoder;
import app.quote.request2.SubscriptionHandle;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.DecoderInfo;
import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A session's market data: the decoded value of each subscribed code and field with its
 * subscribers, the last raw value of each server field, and the sort subscribers by request key.
 * It also runs the field decoders (the storage decoder dispatcher).
 */
public class QuoteStorage {
    public final NssCoreContext context;
    public final Map<String, Map<String, QuoteData>> quotes = new ConcurrentHashMap<>();
    public final Map<String, Map<String, String>> rawValues = new ConcurrentHashMap<>();
    public final Map<String, SubscriptionHandle> sortHandles = new ConcurrentHashMap<>();
    public final Map<String, List<SubscriptionHandle>> snapshots = new ConcurrentHashMap<>();
    private int version = 0;

    public QuoteStorage(NssCoreContext context) {
        this.context = context;
    }

    /**
     * Bumped by every clear, and sent with each request.
     */
    public int getVersion() {
        return version;
    }

    public QuoteData find(String code, String fieldId) {
        Map<String, QuoteData> fields = quotes.get(code);
        return fields == null ? null : fields.get(fieldId);
    }

    /**
     * The entry of a code and field, made empty (but with its code) when missing.
     */
    public QuoteData entry(String code, String fieldId) {
        return quotes.computeIfAbsent(code, c -> new ConcurrentHashMap<>()).computeIfAbsent(fieldId, f -> {
            QuoteData data = new QuoteData(0, new NssData(null));
            data.setCode(code);
            data.getNssData().setFieldID(fieldId);
            return data;
        });
    }

    /**
     * The last raw text of a server field of a code, or null.
     */
    public String raw(String code, String serverFieldId) {
        Map<String, String> values = rawValues.get(code);
        return values == null ? null : values.get(serverFieldId);
    }

    public void registerSnapshot(String code, String fieldId, SubscriptionHandle handle) {
        snapshots.computeIfAbsent(code + "|" + fieldId, k -> new ArrayList<>()).add(handle);
    }

    /**
     * Decodes a raw value with its field's decoder (a pass-through when it has none) and names
     * the result after the field.
     */
    public NssData decode(String code, RawData raw) {
        if (raw.getServerFieldId() != null && raw.getData() != null) {
            rawValues.computeIfAbsent(code, c -> new ConcurrentHashMap<>()).put(raw.getServerFieldId(), raw.getData().toString());
        }
        DecoderInfo info = context.getDecoderConfig().decoderInfos.get(raw.getFieldID());
        Decoder decoder = info != null ? info.getDecoder() : new PassThroughDecoder();
        NssData data;
        synchronized (decoder) {
            decoder.setContext(context);
            data = decoder.decodeStream(code, raw);
        }
        if (data != null) {
            data.setFieldID(raw.getFieldID());
            if (info != null) {
                data.setName(info.getName());
            }
        }
        return data;
    }

    public void clear() {
        quotes.clear();
        rawValues.clear();
        sortHandles.clear();
        snapshots.clear();
        version++;
    }
}
