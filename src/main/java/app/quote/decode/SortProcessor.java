package app.quote.decode;

import app.market.Market;
import app.quote.request2.SubscriptionHandle;

import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.NssPacket;
import com.talrotia.nsscore.context.model.Processor;
import com.talrotia.nsscore.context.model.SortChanged;
import com.talrotia.nsscore.context.model.SortData;
import com.talrotia.nsscore.context.model.SortDataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns ranking packets into SortData for the request that asked (found by the packet's qid).
 * The packet's key is {@code <full list size>|<server time>} and its table lists the ranked
 * codes in order under the header "1"; the update says which codes came in, left and moved since
 * the request's previous list.
 */
public class SortProcessor extends Processor {

    public NssCoreContext context;
    private final Map<String, List<String>> previousLists = new HashMap<>();

    @Override
    public void setContext(NssCoreContext context) {
        this.context = context;
    }

    @Override
    public Object process(NssPacket packet) {
        List<String[]> rows = (List<String[]>) packet.getParsedBody();
        List<String> codes = new ArrayList<>();
        int column = rows.isEmpty() ? -1 : Arrays.asList(rows.get(0)).indexOf("1");
        for (int i = 1; i < rows.size() && column >= 0; i++) {
            if (rows.get(i).length > column) {
                codes.add(rows.get(i)[column]);
            }
        }
        String[] key = packet.getKey().split("\\|");
        int fullListSize = codes.size();
        try {
            fullListSize = Integer.parseInt(key[0]);
        } catch (NumberFormatException e) {
            // the list is the whole ranking
        }
        List<String> timestamps = key.length > 1 ? Arrays.asList(key[1]) : new ArrayList<>();

        List<String> previous = previousLists.getOrDefault(packet.getQid(), new ArrayList<>());
        List<String> added = new ArrayList<>();
        List<SortChanged> changed = new ArrayList<>();
        for (int i = 0; i < codes.size(); i++) {
            int from = previous.indexOf(codes.get(i));
            if (from == -1) {
                added.add(codes.get(i));
            } else if (from != i) {
                changed.add(new SortChanged(codes.get(i), from, i));
            }
        }
        List<String> removed = new ArrayList<>(previous);
        removed.removeAll(codes);
        previousLists.put(packet.getQid(), codes);
        return new SortData(new SortDataModel(codes, added, removed, changed, timestamps, fullListSize));
    }

    @Override
    public void notify(NssPacket packet, Object data, Market market) {
        SubscriptionHandle handle = context.getStorage().sortHandles.get(packet.getQid());
        if (handle != null && handle.subscribed && !context.getIsSuspending()) {
            handle.owner.deliverIndexedData(data, market, packet.getSeqNo());
        }
    }
}
