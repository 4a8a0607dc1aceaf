package app.sort.subscription.request;

import app.market.util.RecordBuilder;
import app.quote.request2.SubscriptionHandle;
import app.quote.socket.ConnectionController;

import com.talrotia.nsscore.context.model.SortField;
import com.talrotia.nsscore.context.model.SortOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A ranking: the codes of a category (code) sorted by some fields, from startIndex to endIndex.
 * Sent as {@code -1,<reqId>,<version>,<type>,<qid>,<code>,<sort fields>,<orders>,<start>,<end>,
 * <filters>,<custom codes>,<fields>} (lists joined by "|"); type 1 asks for the ranked codes only,
 * 2 also for their fields. The server answers under the same reqId and qid, and the request's
 * handle is found by qid. Unsubscribing sends {@code -1,<reqId>,<version>,3,<qid>}.
 */
public class QuoteRequest extends QuoteSubscription {
    private static final AtomicInteger NEXT_QID = new AtomicInteger(100);

    public final String qid = String.valueOf(NEXT_QID.incrementAndGet());
    public String code;
    public List<String> fields;
    public ConnectionController connection;
    public String sortKey = "";
    public int startIndex = -1;
    public int endIndex = -1;
    public Integer period;
    public SortOrder sortOrder = new SortOrder();
    public List<String> extraFields = new ArrayList<>();
    public List<String> extraCodes = new ArrayList<>();

    public QuoteRequest(int type, String code, List<String> fields, ConnectionController connection) {
        super(code, type, null);
        this.code = code;
        this.fields = fields;
        this.connection = connection;
    }

    @Override
    public void subscribe(SubscriptionHandle handle) {
        context.getStorage().sortHandles.put(qid, handle);
        List<String> sortFields = new ArrayList<>();
        List<String> orders = new ArrayList<>();
        for (SortField field : sortOrder.getFields()) {
            sortFields.add(field.getFieldId());
            orders.add(field.getOrder().replace("_", ""));
        }
        connection.send(record(type).append(qid).append(code).append(String.join("|", sortFields))
                .append(String.join("|", orders)).append(String.valueOf(startIndex)).append(String.valueOf(endIndex))
                .append(String.join("|", extraFields)).append(String.join("|", extraCodes))
                .append(String.join("|", fields)).toString());
    }

    @Override
    public void unsubscribe(SubscriptionHandle handle) {
        if (context.getStorage().sortHandles.remove(qid) != null) {
            connection.send(record(3).append(qid).toString());
        }
    }

    private RecordBuilder record(int command) {
        return new RecordBuilder(period, context.getStorage().getVersion()).append(String.valueOf(command));
    }
}
