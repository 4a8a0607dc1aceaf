/*
 * Fetches one list over HTTP and hands it to a listener in a single delivery. subscribe builds the
 * query from params, fetches the body through the context's controller connection, and turns each
 * table row into a QuoteData coded by column "1" with its text from the domain column. unsubscribe
 * does nothing, so each subscribe is a separate fetch.
 */
package app.feed.asa;

import app.config.AppProfile;
import app.market.Market;
import app.quote.request2.SubscriptionHandle;
import app.sort.subscription.listener.DataListener;

import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.NssPacket;
import com.talrotia.nsscore.context.model.QuoteData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * An ASA list over HTTP: the common list page ({@code url}, with params appended) answers two
 * time lines and then a CSV table whose column "1" is the list code and whose domain column holds
 * the list's text.
 */
public class SnapshotRequest extends AsaRequest {
    public final String url;
    public final String domain;
    public final Map<String, String> params;
    public final AppProfile config;
    public final boolean live;

    public SnapshotRequest(String url, String code, String domain, Map<String, String> params, AppProfile config, boolean live) {
        // The code is passed up as a one-element list, and this class never reads it again.
        super("asa-snapshot", 2, Arrays.asList(code));
        this.url = url;
        this.domain = domain;
        this.params = params;
        this.config = config;
        this.live = live;
    }

    @Override
    public void subscribe(SubscriptionHandle handle) {
        StringBuilder address = new StringBuilder(url);
        for (Map.Entry<String, String> param : params.entrySet()) {
            // The first param opens the query with "?" unless url already holds one, and later
            // params join with "&". For example, "/list" with {a=1, b=2} in map order gives
            // "/list?a=1&b=2".
            address.append(address.indexOf("?") < 0 ? "?" : "&").append(param.getKey()).append("=").append(param.getValue());
        }
        String body = context.getController().connection.fetch(address.toString());
        List<QuoteData> lists = new ArrayList<>();
        // A null body gives no lines, so an empty list is still delivered.
        String[] lines = body == null ? new String[0] : body.split("\n");
        if (lines.length > 2) {
            List<String> header = Arrays.asList(NssPacket.splitCsv(lines[2].trim()));
            int codeColumn = header.indexOf("1");
            int textColumn = header.indexOf(domain);
            for (int i = 3; i < lines.length && codeColumn >= 0 && textColumn >= 0; i++) {
                String[] row = NssPacket.splitCsv(lines[i].trim());
                // Rows whose field count differs from the header's are skipped, which keeps both
                // column indexes in range.
                if (row.length == header.size()) {
                    NssData data = new NssData(row[textColumn]);
                    data.setFieldID(domain);
                    data.setReady(true);
                    QuoteData list = new QuoteData(0, data);
                    list.setCode(row[codeColumn]);
                    lists.add(list);
                }
            }
        }
        // A set handler takes the list in place of the handle's owner, and -1 is passed as the
        // sequence number.
        DataListener target = handler != null ? handler : handle.owner;
        target.deliverIndexedData(lists, Market.valueOf(context.getMarket()), -1);
    }

    @Override
    public void unsubscribe(SubscriptionHandle handle) {
        // a one-off request: nothing stays subscribed
    }
}
