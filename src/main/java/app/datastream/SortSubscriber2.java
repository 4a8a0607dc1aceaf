/*
 * Keeps one SortQuoteSubscriber per ranking name and publishes its ranking updates and the quotes
 * of its ranked codes as SortQuoteDataReceived events. subscribe either sends a SearchRequest
 * through subscribeSnapshot for a one-off HTTP page, or replaces the name's subscriber. In the
 * second case it fills the new subscriber's sort request with configure, attaches listeners and
 * subscribes a SortSubscriber observer to flagSubject.
 */
package app.datastream;

import android.util.Log;

import app.market.Market;
import app.quote.request2.QuoteListener;
import app.quote.request2.QuoteListener2;
import app.quote.request2.SortQuoteSubscriber;

import com.talrotia.nsscore.context.model.NssPacket;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.SortChanged;
import com.talrotia.nsscore.context.model.SortData;
import com.talrotia.nsscore.context.model.SortDataModel;
import com.talrotia.nsscore.events.DataEvent;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ranking subscribers of a session, by subscriber name. Each ranking follows the
 * server-connected flag; its updates (SortData) and, unless it is sort-only, the quotes of the
 * ranked codes ({code: {field id: value}}) are published as SortQuoteDataReceived events under
 * its name.
 */
public class SortSubscriber2 {
    public final NssSession session;
    /**
     * Checked only on entry to subscribe; subscribeSnapshot does not read it.
     */
    public boolean active = true;
    public final Map<String, SortQuoteSubscriber> subscribers = new ConcurrentHashMap<>();
    public final Map<String, Disposable> disposables = new ConcurrentHashMap<>();

    public SortSubscriber2(NssSession session) {
        this.session = session;
    }

    public void subscribe(String name, String domain, String path, String code, List quoteFields, List sortFields, int reqId,
                          String sortOrder, int startIdx, int numRecords, List filters, List customCodes,
                          app.quote.request2.SortSubscriber sortParams, boolean isSortOnly, boolean isSnapshot, boolean isCommonIndustrySort) {
        if (!active) {
            return;
        }
        // Filters become one parenthesised "|" list and custom codes one comma list. Filters [a,
        // b] and codes [700, 5] give "(a|b)" and "700,5"; null gives "()" and "". quoteFields,
        // sortParams and isSortOnly play no part here.
        if (isSnapshot) {
            subscribeSnapshot(name, domain, path, new SearchRequest(this, reqId, code, sortFields, sortOrder, startIdx, numRecords,
                    new StringBuilder("(").append(String.join("|", filters != null ? filters : new ArrayList<String>())).append(")"),
                    new StringBuilder(String.join(",", customCodes != null ? customCodes : new ArrayList<String>()))),
                    true, isCommonIndustrySort);
            return;
        }
        // Stops the earlier subscriber so that two never publish under one name.
        SortQuoteSubscriber previous = subscribers.get(name);
        if (previous != null) {
            previous.unsubscribe();
        }
        // A supplied sortParams is passed in as it is; otherwise a new request named
        // "SortSubscriber@<name>" is made.
        SortQuoteSubscriber subscriber = new SortQuoteSubscriber(name,
                sortParams != null ? sortParams : new app.quote.request2.SortSubscriber("SortSubscriber@" + name), true, false, isSortOnly);
        subscriber.setContext(session.context);
        configure(subscriber.sortSubscriber, code, sortFields, reqId, sortOrder, startIdx, numRecords, filters, customCodes);
        // Quote fields are copied, so later changes to the caller's list do not reach the
        // subscriber.
        if (!isSortOnly && quoteFields != null) {
            subscriber.fields = new ArrayList<>(quoteFields);
        }
        // Despite its name, quoteListener receives the ranking updates, which are published
        // unchanged.
        subscriber.quoteListener = new QuoteListener2() {
            @Override
            public void onSortData(SortData sortData, Market market, int batchIndex) {
                publish(name, sortData, market);
            }
        };
        // sortListener receives the quotes of the ranked codes; keys stay raw field ids, with no
        // IdKeyMap lookup.
        subscriber.sortListener = new QuoteListener() {
            @Override
            public void onQuoteData(List<QuoteData> quotes, Market market, int batchIndex) {
                Map<String, Map<String, Object>> data = new HashMap<>();
                for (QuoteData quote : quotes) {
                    data.computeIfAbsent(quote.getCode(), c -> new HashMap<>())
                            .put(quote.getNssData().getFieldID(), quote.getNssData().getData());
                }
                publish(name, data, market);
            }
        };
        subscribers.put(name, subscriber);
        // The disposed entry is not removed, and this class never adds entries to disposables.
        if (disposables.get("newSortQuoteSubscriber-" + name) != null) {
            disposables.get("newSortQuoteSubscriber-" + name).dispose();
        }
        session.getAppContext().flagSubject.subscribe(new SortSubscriber(this, name, subscriber.sortSubscriber, subscriber));
    }

    /**
     * Sets a sort request's parameters: each sort field is kept with its order as a two-character
     * suffix ("36" descending is "36_D"), the request id goes in period, and the records wanted run
     * from startIdx to startIdx + numRecords - 1.
     */
    public static void configure(app.quote.request2.SortSubscriber request, String code, List<String> sortFields, int reqId,
                                 String sortOrder, int startIdx, int numRecords, List<String> filters, List<String> customCodes) {
        request.code = code;
        request.codes = new ArrayList<>();
        // sortFields must be non-null. Example: fields [36, 40] with order "A" give codes ["36_A",
        // "40_A"].
        for (String field : sortFields) {
            request.codes.add(field + "_" + sortOrder);
        }
        request.period = reqId;
        request.startIndex = startIdx;
        // The range is inclusive: startIdx 20 and numRecords 10 give 20 to 29, and numRecords 0
        // gives an end one below the start.
        request.endIndex = startIdx + numRecords - 1;
        // Both lists are copied, with null becoming empty, so the request never holds the caller's
        // lists.
        request.extraFields = filters != null ? new ArrayList<>(filters) : new ArrayList<>();
        request.extraCodes = customCodes != null ? new ArrayList<>(customCodes) : new ArrayList<>();
    }

    /**
     * One-off ranking over HTTP: {@code domain + path} with the search parameters answers in the
     * ranking page format (two time lines, then the ranked codes on one line, or for industry
     * rankings a CSV table headed by field ids).
     */
    public void subscribeSnapshot(String name, String domain, String path, SearchRequest request, boolean isSnapshot, boolean isCommonIndustrySort) {
        StringBuilder url = new StringBuilder(domain).append(path);
        String separator = "?";
        // Parameters follow the order of request.entrySet(); the first gets "?" and the rest "&".
        // Values are UTF-8 URL-encoded but keys are not, so a value "(a|b)" is sent as
        // "%28a%7Cb%29".
        for (Map.Entry<String, String> entry : request.entrySet()) {
            url.append(separator).append(entry.getKey()).append("=").append(java.net.URLEncoder.encode(entry.getValue(), java.nio.charset.StandardCharsets.UTF_8));
            separator = "&";
        }
        String body = session.context.getController().connection.fetch(url.toString());
        if (body == null) {
            Log.w("SortSubscriber2", "no snapshot ranking for " + name);
            return;
        }
        String[] lines = body.split("\n");
        // Fewer than three lines publish nothing, unlike the quote snapshot, which still hands on
        // an empty table.
        if (lines.length < 3) {
            return;
        }
        if (isCommonIndustrySort) {
            String[] header = NssPacket.splitCsv(lines[2].trim());
            Map<String, Map<String, Object>> data = new HashMap<>();
            // Rows are keyed by their first column, whatever the header says there. Rows with a
            // different field count are skipped, and repeated codes merge.
            for (int i = 3; i < lines.length; i++) {
                String[] row = NssPacket.splitCsv(lines[i].trim());
                if (row.length == header.length) {
                    Map<String, Object> values = data.computeIfAbsent(row[0], c -> new HashMap<>());
                    for (int c = 0; c < header.length; c++) {
                        values.put(header[c], row[c]);
                    }
                }
            }
            publish(name, data, session.market);
        } else {
            // The third line holds the ranked codes, and empty entries are dropped, so "700,,5,"
            // gives [700, 5] and a count of 2. The trimmed second line is passed as a one-element
            // list, and later lines are ignored.
            List<String> codes = new ArrayList<>(Arrays.asList(lines[2].trim().split(",")));
            codes.removeIf(String::isEmpty);
            publish(name, new SortData(new SortDataModel(codes, new ArrayList<>(codes), new ArrayList<>(),
                    new ArrayList<SortChanged>(), Arrays.asList(lines[1].trim()), codes.size())), session.market);
        }
    }

    /**
     * Ranking updates, quote maps and snapshot results all go out under one event type, so
     * consumers must check which kind of data they received.
     */
    private void publish(String name, Object data, Market market) {
        session.context.getDataService().publish(new DataEvent(DataEvent.SortQuoteDataReceived, name, market.toString(), data));
    }
}
