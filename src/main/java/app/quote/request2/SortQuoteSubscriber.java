/*
 * Bridges a sort subscription and a quote subscription. Sort updates from the SortSubscriber
 * arrive at onSortData, which rebuilds the quote subscription for the current code list. Quote
 * updates from the BaseQuoteParams are passed on to sortListener. The constructor makes this
 * object the listener of both inner subscribers, and setContext gives both the same context.
 * subscribe() sends one QuoteRequest built from the SortSubscriber's fields and records it so that
 * unsubscribe() can cancel it.
 */
package app.quote.request2;

import android.util.Log;

import app.market.Market;
import app.quote.request2.RequestSettings;
import app.sort.subscription.request.QuoteRequest;

import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.SortData;
import com.talrotia.nsscore.context.model.SortOrder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SortQuoteSubscriber extends BaseQuoteRequest implements QuoteListener, QuoteListener2 {
    /**
     * Together with paused, this gates only the quote-resubscription part of onSortData; sort data
     * still reaches quoteListener when either flag blocks it.
     */
    public boolean enabled = true;
    public boolean paused = false;
    public QuoteListener sortListener;
    /**
     * Quote fields to request for the sorted codes. While this is empty, onSortData leaves the
     * quote subscription alone, and unsubscribe() resets it to empty.
     */
    public List<String> fields = new ArrayList();
    public QuoteListener2 quoteListener;
    public SortSubscriber sortSubscriber;
    public BaseQuoteParams quoteSubscriber;

    /**
     * A null ss makes a new SortSubscriber keyed from key; a passed-in one is reused, and in both
     * cases its listener is replaced with this object. host sets the sort-only mode that chooses
     * the request type in subscribe().
     */
    public SortQuoteSubscriber(String key, SortSubscriber ss, boolean emv, boolean setStop, boolean host) {
        if (ss == null) {
            this.sortSubscriber = new SortSubscriber("SortSubscriber@" + key);
        } else {
            this.sortSubscriber = ss;
        }
        this.quoteSubscriber = new BaseQuoteParams("QuoteSubscriber@" + key);
        this.quoteSubscriber.setQuoteListener(this);
        this.sortSubscriber.setListener(this);
        this.sortSubscriber.setSortOnly(host);
        this.enabled = emv;
        this.paused = setStop;
    }

    @Override
    public void onSortData(SortData quoteData, Market marketId, int subMarketId) {
        if (this.quoteListener != null) {
            this.quoteListener.onSortData(quoteData, marketId, subMarketId);
        }
        if (this.enabled && !this.paused) {
            List removeCodeList = quoteData.getSortCodes().getRemoveList();
            List addCodeList = quoteData.getSortCodes().getAddList();
            List<String> codeList = quoteData.getSortCodes().getCodeList();
            // Example: removals [A] with no additions unsubscribe, load codeList and subscribe
            // once. Removals [A] with additions [B] take both branches but subscribe only in the
            // add branch. Additions alone reach just the add branch, which subscribes without
            // unsubscribing first.
            if (this.fields.size() > 0) {
                // Removals drop the whole quote subscription and load the full current code list;
                // subscribe() is called again here, or by the add branch when codes were added.
                if (!(removeCodeList == null || removeCodeList.size() <= 0)) {
                    this.quoteSubscriber.unsubscribe();
                    Log.i("SortQuoteSubscriber", "remove codes: " + StringUtils.join(removeCodeList, ","));
                    this.quoteSubscriber.setFields(this.fields);
                    this.quoteSubscriber.setCodes(codeList);
                    if (addCodeList == null || addCodeList.size() <= 0) {
                        this.quoteSubscriber.subscribe();
                    }
                }
                if (addCodeList != null && addCodeList.size() > 0) {
                    this.quoteSubscriber.setFields(this.fields);
                    this.quoteSubscriber.setCodes(codeList);
                    this.quoteSubscriber.subscribe();
                    String addCodes = "add codes: " + StringUtils.join(addCodeList, ",");
                    String addFields = "add fields: " + StringUtils.join(this.fields, ",");
                }
            }
        }
    }

    @Override
    public void onQuoteData(List<QuoteData> quoteData, Market marketId, int subMarketId) {
        // Quote updates are passed on unchanged; with no sortListener they are dropped.
        if (this.sortListener != null) {
            this.sortListener.onQuoteData(quoteData, marketId, subMarketId);
        }
    }

    @Override
    public void deliverData(Object data, Market marketId) {
    }

    /**
     * Fields is cleared first so that later sort updates no longer resubscribe quotes. Each
     * recorded request is then cancelled through the handle and the list is replaced. An exception
     * is logged and skips the remaining steps.
     */
    public void unsubscribe() {
        try {
            this.fields = new ArrayList();
            SortSubscriber sortSubscriber = this.sortSubscriber;
            List<QuoteRequest> requests = sortSubscriber.requests;
            if (requests != null && requests.size() > 0) {
                for (QuoteRequest request : sortSubscriber.requests) {
                    sortSubscriber.handle.unsubscribe(request);
                }
            }
            sortSubscriber.requests = new ArrayList<>();
            this.quoteSubscriber.unsubscribe();
        } catch (Exception e) {
            Log.e("unsubscribe error: ", e.toString());
        }
    }

    /**
     * Nothing is sent unless period is set. The request type is 1 in sort-only mode and 2
     * otherwise. The request is added to requests before handle.subscribe runs, so unsubscribe()
     * can cancel it.
     */
    public void subscribe() {
        SortSubscriber sortSubscriber = this.sortSubscriber;
        SortOrder order = new SortOrder();
        try {
            // each sort entry ends with a two-character order suffix
            for (String field : sortSubscriber.codes) {
                // For example, "abcXY" adds field "abc" with order "XY". An entry shorter than two
                // characters throws; the catch logs it and no request is sent.
                order.addSortField(field.substring(0, field.length() - 2), field.substring(field.length() - 2));
            }
            if (sortSubscriber.period != null) {
                RequestSettings settings = sortSubscriber.context.getController().requestSettings;
                int period = sortSubscriber.period;
                QuoteRequest request = new QuoteRequest(sortSubscriber.sortOnly ? 1 : 2, sortSubscriber.code,
                        sortSubscriber.fields, settings.connection);
                request.context = settings.context;
                request.sortKey = sortSubscriber.sortKey;
                request.endIndex = sortSubscriber.endIndex;
                request.startIndex = sortSubscriber.startIndex;
                request.period = period;
                request.sortOrder = order;
                if (sortSubscriber.extraFields != null) {
                    request.extraFields = sortSubscriber.extraFields;
                }
                if (sortSubscriber.extraCodes != null) {
                    request.extraCodes = sortSubscriber.extraCodes;
                }
                sortSubscriber.requests.add(request);
                sortSubscriber.handle.subscribe(request);
            }
        } catch (Exception e) {
            Log.e("SortSubscriber", e.toString());
        }
    }

    @Override
    public void setContext(NssCoreContext context) {
        this.sortSubscriber.setContext(context);
        this.quoteSubscriber.setContext(context);
    }
}
