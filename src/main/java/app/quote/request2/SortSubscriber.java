/*
 * Holds the sort request parameters that SortQuoteSubscriber.subscribe() reads, the requests sent
 * so far, and a SubscriptionHandle whose owner is this object; indexed data delivered here goes to
 * the listener as SortData.
 */
package app.quote.request2;

import app.market.Market;
import app.sort.subscription.request.QuoteRequest;

import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.SortData;

import java.util.ArrayList;
import java.util.List;

public class SortSubscriber extends BaseQuoteRequest {

    public boolean sortOnly = false;
    public QuoteListener2 listener;
    public SubscriptionHandle handle;
    /**
     * Every request sent through handle, kept so that SortQuoteSubscriber.unsubscribe() can cancel
     * each one.
     */
    public List<QuoteRequest> requests = new ArrayList<>();
    public String code = "";
    public List<String> fields = new ArrayList<String>();
    public List<String> codes = new ArrayList<String>();
    /**
     * While this is null, subscribe() builds and sends no request.
     */
    public Integer period = null;
    public int startIndex = -1;
    public int endIndex = -1;
    public String sortKey = "";
    public List<String> extraFields = new ArrayList<>();
    public List<String> extraCodes = new ArrayList<>();
    public NssCoreContext context;

    public SortSubscriber(String key) {
        this.handle = new SubscriptionHandle(key, this);
    }

    public void setListener(QuoteListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void setContext(NssCoreContext context) {
        this.context = context;
    }

    public void setSortOnly(boolean sortOnly) {
        this.sortOnly = sortOnly;
    }

    @Override
    public void deliverIndexedData(Object data, Market marketId, int subMarketId) {
        if (this.listener != null) {
            this.listener.onSortData((SortData) data, marketId, subMarketId);
        }
    }

}
