/*
 * Keeps one live BaseQuoteParams per subscriber name and turns its decoded quotes into
 * QuoteDataReceived events. subscribe either hands off to subscribeSnapshot, which fetches and
 * decodes one HTTP page, or replaces the name's previous params and subscribes a
 * QuoteSubscribeObserver to the app context's flagSubject. Both paths build their params through
 * newParams, whose listener feeds publish.
 */
package app.datastream;

import android.util.Log;

import app.market.Market;
import app.quote.request2.BaseQuoteParams;
import app.quote.request2.QuoteListener;

import com.talrotia.datacorelibrary.TalroTiaDataCoreLibrary;
import com.talrotia.nsscore.constants.RequestId;
import com.talrotia.nsscore.context.model.NssPacket;
import com.talrotia.nsscore.context.model.ProcessorInfo;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.events.DataEvent;
import com.talrotia.nsscore.services.IdKeyMap;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The quote subscribers of a session, by subscriber name. Each one follows the server-connected
 * flag (subscribing while it is true) and publishes what it receives as QuoteDataReceived events
 * under its name: {code: {field key (IdKeyMap; the field id with isDisplayFieldID): decoded value}}.
 */
public class QuoteSubscriber {
    public final NssSession session;
    /**
     * Read only on entry, so clearing it stops new calls but leaves existing subscriptions
     * running.
     */
    public boolean active = true;
    /**
     * ConcurrentHashMap rejects null keys, so a null name fails here; snapshot params are never
     * stored in this map.
     */
    public final Map<String, BaseQuoteParams> subscribers = new ConcurrentHashMap<>();
    /**
     * This class only reads and disposes entries; it neither adds nor removes them.
     */
    public final Map<String, Disposable> disposables = new ConcurrentHashMap<>();

    public QuoteSubscriber(NssSession session) {
        this.session = session;
    }

    public void subscribe(String name, List stocks, String domain, String path, List fields, String extraInfo, boolean snapshot) {
        if (!active) {
            return;
        }
        // The snapshot path leaves any live subscription under the same name untouched.
        if (snapshot) {
            subscribeSnapshot(name, stocks, domain, path, fields, extraInfo, true);
            return;
        }
        BaseQuoteParams previous = subscribers.get(name);
        // Without this, two params would both publish under the same name.
        if (previous != null) {
            previous.unsubscribe();
        }
        BaseQuoteParams params = newParams(name);
        params.setCodes(stocks);
        params.setFields(fields);
        subscribers.put(name, params);
        // The disposed entry is not removed here.
        if (disposables.get("newQuoteSubscriber-" + name) != null) {
            disposables.get("newQuoteSubscriber-" + name).dispose();
        }
        session.getAppContext().flagSubject.subscribe(new QuoteSubscribeObserver(this, name, params));
    }

    /**
     * One-off quotes over HTTP: {@code domain + path + "?code=<codes>&field=<fields>"} answers in
     * the quote page format (two time lines, then a CSV table headed by field ids), which is
     * decoded and published once.
     */
    public void subscribeSnapshot(String name, List stocks, String domain, String path, List fields, String extraInfo, boolean snapshot) {
        if (!active || stocks == null) {
            return;
        }
        BaseQuoteParams params = newParams(name);
        String url = domain + path + "?code=" + String.join(",", stocks) + (fields != null ? "&field=" + String.join(",", fields) : "");
        String body = session.context.getController().connection.fetch(url);
        ProcessorInfo processor = session.context.getProcessor(String.valueOf(RequestId.REQID_QUOTE));
        if (body == null || processor == null) {
            Log.w("QuoteSubscriber", "no snapshot for " + name);
            return;
        }
        Map<String, Map<String, String>> table = new HashMap<>();
        String[] lines = body.split("\n");
        // With two lines or fewer, the table stays empty but is still handed on below.
        if (lines.length > 2) {
            String[] header = NssPacket.splitCsv(lines[2].trim());
            // Rows are keyed by the column headed "1"; without that column no row is read.
            // Example: header "1,36" and row "700,12.3" give {"700": {"1": "700", "36": "12.3"}}.
            int codeColumn = java.util.Arrays.asList(header).indexOf("1");
            for (int i = 3; i < lines.length && codeColumn >= 0; i++) {
                String[] row = NssPacket.splitCsv(lines[i].trim());
                if (row.length != header.length) {
                    continue;
                }
                // Repeated codes merge into one map, with later rows overwriting earlier values.
                Map<String, String> values = table.computeIfAbsent(row[codeColumn], c -> new HashMap<>());
                for (int c = 0; c < header.length; c++) {
                    values.put(header[c], row[c]);
                }
            }
        }
        // Set before the table is handed over. These params are not kept, so no later call
        // unsubscribes them.
        params.handle.subscribed = true;
        processor.ifAbsent().notifySnapshot(null, table, session.market, params.handle, null);
    }

    private BaseQuoteParams newParams(String name) {
        BaseQuoteParams params = new BaseQuoteParams("QuoteSubscriber@" + name);
        params.setContext(session.context);
        params.setQuoteListener(new QuoteListener() {
            @Override
            public void onQuoteData(List<QuoteData> quotes, Market market, int batchIndex) {
                publish(name, quotes, market);
            }
        });
        return params;
    }

    /**
     * Each QuoteData adds one field under its code, and a repeated field keeps the last value.
     * Keys are raw field ids only when isDisplayFieldID is TRUE; null counts as false.
     */
    private void publish(String name, List<QuoteData> quotes, Market market) {
        Map<String, Map<String, Object>> data = new HashMap<>();
        for (QuoteData quote : quotes) {
            data.computeIfAbsent(quote.getCode(), c -> new HashMap<>())
                    .put(Boolean.TRUE.equals(TalroTiaDataCoreLibrary.isDisplayFieldID) ? quote.getNssData().getFieldID()
                            : IdKeyMap.rIdKeyMap(quote.getNssData().getFieldID()), quote.getNssData().getData());
        }
        // A null market fails at toString.
        session.context.getDataService().publish(new DataEvent(DataEvent.QuoteDataReceived, name, market.toString(), data));
    }
}
