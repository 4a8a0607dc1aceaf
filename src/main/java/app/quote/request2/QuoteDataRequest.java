/*
 * Builds a quote subscription from this object's public fields and routes the answers to
 * listeners. The constructor wraps the key and this request in a SubscriptionHandle. requestData
 * copies the fields into a QuoteRequestData and subscribes it through that handle. onDataReceived
 * then passes the payload on in one of three ways: as a list only, as a combined map, or as a
 * plain payload. setContext and the other fields must be set before requestData, because the
 * market is taken from the context.
 */
package app.quote.request2;

import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.SortData;

import app.market.Market;
import app.sort.subscription.request.QuoteRequestData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuoteDataRequest extends BaseQuoteRequest{
    public NssCoreContext context;
    public QuoteListener quoteListener;
    public QuoteListener2 sortListener;
    public String codes = "";
    public String sortField = "";
    public Map<String, String> extraParams = new HashMap<String, String>();
    public String minType = "";
    public String dataType = "";
    public String sortOrder = "";
    public Map<String, String> sortParams = new HashMap();
    public boolean hasExtra = false;
    public boolean isCombined = false;
    public boolean isListOnly= false;
    public SubscriptionHandle sender;

    public QuoteDataRequest(String key){
        // The handle keeps a reference back to this request together with the key.
        this.sender = new SubscriptionHandle(key,this);
    }

    public void setQuoteListener(QuoteListener listener) {
        this.quoteListener = listener;
    }

    @Override
    public void setContext(NssCoreContext context) {
        this.context = context;
    }

    public void requestData() {
        // Reads the market from the context, so the context has to be set before this call.
        QuoteRequestData data = new QuoteRequestData(this.dataType, this.codes, this.sortField, this.extraParams, Market.valueOf(this.context.getMarket()), this.isListOnly);
        // An empty minType is not copied, so the QuoteRequestData keeps its own value.
        if (!this.minType.isEmpty()) {
            data.minType = this.minType;
        }
        // All four sort fields are copied only when hasExtra is true; sortOrder or isCombined set
        // without it are ignored.
        if (hasExtra) {
            data.sortOrder = this.sortOrder;
            data.sortParams = this.sortParams;
            data.hasExtra = this.hasExtra;
            data.isCombined = this.isCombined;
        }
        if (this.isListOnly) {
            data.isListOnly = this.isListOnly;
        }
        data.context = this.context;
        this.sender.subscribe(data);
    }

    @Override
    public void onDataReceived(Object data, Market market) {
        // Passes -1 as the batch index for callers that have none.
        onDataReceived(data, market, -1);
    }

    @Override
    public void onDataReceived(Object data, Market market, int batchIndex) {
        // List-only mode is checked first, so it wins over isCombined when both are set; a null
        // list is dropped.
        if (this.isListOnly) {
            List list = (List) data;
            if (list != null) {
                this.quoteListener.onQuoteData(list, market,batchIndex);
            }
        } else if (this.isCombined) {
            // A combined response carries both the sort list and the quote data in one map
            Map map = (Map) data;
            // Only when both listeners are present, each gets its part of the map under the keys
            // shown; if either is missing, neither is called.
            if (!(this.quoteListener == null|| this.sortListener==null)) {
                this.sortListener.onSortData((SortData) map.get("onSortListReceived"), market, batchIndex);
                this.quoteListener.onQuoteData((List) map.get("onQuoteDataReceived"), market, batchIndex);
            }
        } else {
            // In plain mode each listener present is called on its own with the same payload.
            if(this.sortListener != null){
                this.sortListener.onSortData((SortData) data, market, batchIndex);
            }
            if(this.quoteListener != null) {
                this.quoteListener.onQuoteData((List) data, market, batchIndex);
            }
        }
    }
}
