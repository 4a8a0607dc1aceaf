package app.quote.request2;

import app.market.Market;
import app.sort.subscription.request.ChartSubscription;

import com.talrotia.nsscore.context.model.ChartData;
import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.QuoteData;

import java.util.ArrayList;
import java.util.List;

/**
 * One chart subscriber: the candles of some codes for one period ("5I", "1D", "1W" …) and
 * session. Its chart data reaches the callback named after the period.
 */
public class ChartController extends BaseQuoteRequest implements QuoteListener {
    public final String name;
    public final SubscriptionHandle handle;
    public NssCoreContext context;
    public List<String> stockCodes;
    public String period;
    public int range;
    public String streamMode = "STREAM_SNAP";
    /** The session: "pre", "core", "post", "combine", or "" for HK. */
    public String referrer = "";
    /** The session the chart codes are built for (the referrer at start). */
    public String suffix = "";
    public boolean reset;
    public boolean forceReload;
    public boolean realtime;
    public boolean delay;
    public ChartCallback callback;
    public ChartSubscription request;

    public ChartController(String id) {
        this.name = id;
        this.handle = new SubscriptionHandle("ChartController@" + id, this);
    }

    @Override
    public void setContext(NssCoreContext context) {
        this.context = context;
    }

    public void setStreamMode(String mode) {
        this.streamMode = mode;
    }

    public String getKey() {
        return name + "," + period + "," + referrer + "," + range;
    }

    public synchronized void start() {
        if (stockCodes == null || period == null || context == null) {
            return;
        }
        stop();
        suffix = referrer;
        boolean daily = period.endsWith("D") || period.endsWith("W") || period.endsWith("M");
        request = context.getController().tradingDay.createChartRequest(stockCodes, period, delay, forceReload, range,
                daily, referrer, streamMode, realtime, false);
        request.subscriber = this;
        handle.subscribe(request);
    }

    public synchronized void stop() {
        if (request != null) {
            handle.unsubscribe(request);
            request = null;
        }
    }

    /**
     * Chart data of the chart subscriber: each series is handed on under the period's name, with
     * the subscriptions it came with.
     */
    @Override
    public void onQuoteData(List<QuoteData> quoteData, Market market, int batchIndex) {
        List<QuoteData> out = new ArrayList<>();
        for (QuoteData quote : quoteData) {
            Object series = quote.getNssData().getData();
            NssData data = new NssData(series instanceof List ? new ArrayList<>((List<?>) series) : series);
            data.setFieldID(quote.getNssData().getFieldID());
            data.setName(period);
            data.setReady(true);
            ChartData chart = new ChartData(0, data);
            chart.setCode(quote.getCode());
            chart.getSubscription().addAll(quote.getSubscription());
            out.add(chart);
        }
        if (callback != null && !out.isEmpty()) {
            callback.onChartData(out, market, batchIndex);
        }
    }
}
