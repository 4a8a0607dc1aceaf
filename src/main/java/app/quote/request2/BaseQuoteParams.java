/*
 * Holds one subscription's code and field lists and drives a SubscriptionHandle made with the
 * given key. subscribe() always tears down the current request before building a new one from the
 * trading day controller, so calling it again after changing the lists moves the subscription.
 * Data the handle delivers passes through onDataReceived to the QuoteListener.
 */
package app.quote.request2;

import app.market.Market;
import app.sort.subscription.request.MultiQuoteRequest;

import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.QuoteData;

import java.util.ArrayList;
import java.util.List;

/**
 * Live quotes of a list of codes and fields for one listener. subscribe() (again) asks for the
 * current lists, unsubscribe() drops them.
 */
public class BaseQuoteParams extends BaseQuoteRequest {
    public final SubscriptionHandle handle;
    public QuoteListener quoteListener;
    public NssCoreContext context;
    public List<String> stockCodeList;
    public List<String> stockSubscribeFieldIds;
    public boolean daily;
    public boolean silent;
    public MultiQuoteRequest request;

    public BaseQuoteParams(String key) {
        this.handle = new SubscriptionHandle(key, this);
    }

    public void setQuoteListener(QuoteListener listener) {
        this.quoteListener = listener;
    }

    @Override
    public void setContext(NssCoreContext context) {
        this.context = context;
    }

    public void setCodes(List<String> codes) {
        // The list is copied so later changes to the caller's list do not alter what the next
        // subscribe() asks for.
        this.stockCodeList = codes == null ? null : new ArrayList<>(codes);
    }

    public void setFields(List<String> fields) {
        this.stockSubscribeFieldIds = fields == null ? null : new ArrayList<>(fields);
    }

    public synchronized void subscribe() {
        unsubscribe();
        // Null or empty lists leave the params unsubscribed after the teardown above.
        if (stockCodeList == null || stockSubscribeFieldIds == null || stockCodeList.isEmpty() || stockSubscribeFieldIds.isEmpty()) {
            return;
        }
        // A context must be set first; the request is kept so unsubscribe() can hand the same one
        // back to the handle.
        request = context.getController().tradingDay.createQuoteRequest(stockSubscribeFieldIds, stockCodeList);
        handle.subscribe(request);
    }

    public synchronized void unsubscribe() {
        if (request != null) {
            handle.unsubscribe(request);
            request = null;
        }
        handle.subscribed = false;
    }

    @Override
    public void onDataReceived(Object data, Market market) {
        onDataReceived(data, market, -1);
    }

    @Override
    public void onDataReceived(Object data, Market market, int batchIndex) {
        if (quoteListener != null) {
            // The delivered data is assumed to be a list of QuoteData; with no listener set, it is
            // dropped.
            quoteListener.onQuoteData((List<QuoteData>) data, market, batchIndex);
        }
    }
}
