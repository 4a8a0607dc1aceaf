/*
 * Subscribes and unsubscribes chart data for a list of codes under a storage key built from the
 * chart settings. For each code, subscribe registers the handle with the subscription manager. If
 * storage already has the entry, ready data is sent at once. Otherwise, when a controller is set,
 * a minute or day chart subscriber is started and recorded in chartStates, unless one exists.
 * unsubscribe removes the handle from storage and prunes empty entries; once no subscriptions
 * remain for a code, it stops that chart subscriber.
 */
package app.sort.subscription.request;

import android.util.Log;

import app.market.Market;
import app.quote.client.core.config.LogConfig;
import app.quote.request.SubscriptionManager;
import app.quote.request2.ChartController;
import app.quote.core.service.request.DayChartSubscriber;
import app.quote.core.service.request.MinuteChartSubscriber;
import app.quote.request2.QuoteParams;
import app.quote.request2.SubscriptionHandle;
import app.quote.storage.QuoteStorage;
import app.market.util.CodeUtils;
import app.market.util.MarketUtils;

import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.Subscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class ChartSubscription extends QuoteSubscription {
    public List<String> codes;
    public String interval;
    public boolean adjusted;
    public boolean extended;
    public boolean isDaily;
    public int period;
    public String sessionType;
    public String combineMode;
    public boolean combined;
    /**
     * Controller that supplies the key and context for chart subscribers. It is distinct from the
     * SubscriptionHandle passed to subscribe and unsubscribe. When it is null, no chart subscriber
     * is started or stopped.
     */
    public ChartController subscriber;
    public Market market;
    public boolean silent;

    public ChartSubscription(int clearMode, List<String> codes, String interval, boolean adjusted, boolean extended, int period, String sessionType, String combineMode, boolean combined, Market market, boolean silent) {
        super(null, clearMode, null);
        this.codes = codes;
        this.interval = interval;
        this.period = period;
        this.adjusted = adjusted;
        this.extended = extended;
        // A clearMode of 1 marks a daily chart; any other value is non-daily.
        this.isDaily = clearMode == 1;
        this.sessionType = sessionType;
        this.combineMode = combineMode;
        this.combined = combined;
        this.market = market;
        this.silent = silent;
    }

    @Override
    public void subscribe(SubscriptionHandle subscriber) {
        SubscriptionManager subscriptionManager = context.getController().subscriptionManager;

        for (String code : codes) {
            String tmpKey;
            if (market == Market.US_PRE || market == Market.US_CORE) {
                // For US pre-market and core sessions the key gets a suffix: "combine" when
                // combined is true, otherwise combineMode itself.
                String postfix = combined ? "combine" : combineMode;
                tmpKey = MarketUtils.formatKeyWithSuffix(interval, adjusted, extended, period, isDaily, postfix);
            } else {
                tmpKey = MarketUtils.formatKey(interval, adjusted, extended, period, isDaily);
            }

            if (subscriptionManager.hasQuoteEntry(code, tmpKey)) { // manager of storage had already subscription
                subscriptionManager.subscribeChart(subscriber, code, tmpKey);
                // for those who had subscribed, deliver data immediately
                QuoteData data = context.getStorage().find(code, tmpKey);
                // Stored data is sent only once its getNssData() result is ready; otherwise
                // nothing is sent here.
                if (data.getNssData() != null && data.getNssData().getReady()) {
                    subscriber.dispatch(Collections.singletonList(data), market);
                }
            } else {
                subscriptionManager.subscribeChart(subscriber, code, tmpKey);

                if (this.subscriber != null) {
                    // Local copies of the settings; the local interval shadows the field for the
                    // rest of this block.
                    String interval = this.interval;
                    int period = this.period;
                    boolean adjusted = this.adjusted;
                    boolean extended = this.extended;
                    boolean isDaily = this.isDaily;
                    String sessionType = this.sessionType;
                    String combineMode = this.combineMode;
                    boolean combined = this.combined;
                    boolean silent = this.silent;
                    ChartController chartController = (ChartController) this.subscriber;
                    // The key has the form code(controllerKey): code X with controller key K gives
                    // "X(K)". unsubscribe builds the same form to find the chart subscriber.
                    final String key = code + "(" + chartController.getKey() + ")";

                    // if chart is already under subscription
                    SubscriptionManager manager2 = chartController.context.getController().subscriptionManager;
                    if (!silent) {
                        Log.i("ChartController", "try to find subscriber with key= " + key);
                    }
                    if (!manager2.chartStates.containsKey(key)) {
                        QuoteParams cs;
                        // intervals of digits followed by "I" are served by the minute chart
                        if (Pattern.compile("^[\\d]+I.*").matcher(interval).matches()) {
                            cs = new MinuteChartSubscriber("MinuteChartSubscriber@" + chartController.name);
                        } else {
                            cs = new DayChartSubscriber("DayChartSubscriber@" + chartController.name);
                        }
                        String fields = MarketUtils.buildChartCode(CodeUtils.getCodeType(code), interval, false, chartController.suffix);
                        // The settings are copied into the fields as named: interval to code,
                        // adjusted to today, extended to delay, period to sortType, sessionType to
                        // market, combineMode to minType and combined to hasSort.
                        cs.code = interval;
                        cs.today = adjusted;
                        cs.delay = extended;
                        cs.sortType = period;
                        cs.market = sessionType;
                        cs.minType = combineMode;
                        cs.hasSort = combined;
                        cs.setContext(chartController.context);
                        cs.setQuoteListener(chartController);
                        cs.setCodes(Collections.singletonList(code));
                        cs.setFields(Collections.singletonList(fields));
                        cs.daily = isDaily;
                        cs.silent = silent;
                        cs.subscribe();
                        // The subscriber is stored after subscribe(), so a later call with the
                        // same code and controller key skips creation.
                        manager2.chartStates.put(key, cs);
                    } else {
                        Log.i("ChartController", "no subscriber key=" + key);
                    }
                }
            }
        }
    }

    @Override
    public void unsubscribe(SubscriptionHandle subscriber) {
        SubscriptionManager manager = context.getController().subscriptionManager;

        String tmpKey;
        // The key is built once here, because it does not depend on the code.
        if (market == Market.US_PRE || market == Market.US_CORE) {
            String postfix = combined ? "combine" : combineMode;
            tmpKey = MarketUtils.formatKeyWithSuffix(interval, adjusted, extended, period, isDaily, postfix);
        } else {
            tmpKey = MarketUtils.formatKey(interval, adjusted, extended, period, isDaily);
        }

        for (String code : codes) {
            QuoteStorage storage = manager.context.getStorage();
            if (storage.quotes.containsKey(code) && storage.quotes.get(code).containsKey(tmpKey)) {
                QuoteData quoteData = storage.quotes.get(code).get(tmpKey);
                // The walk goes backwards so that a removal does not shift items not yet checked;
                // [h, x, h] for handle h is checked at 2, 1, 0 and ends as [x]. Matching is by
                // identity.
                for (int i = quoteData.getSubscription().size() - 1; i >= 0; i--) {
                    if (quoteData.getSubscription().get(i).getSubscriber() == subscriber) {
                        quoteData.getSubscription().remove(i);
                    }
                }
                // Empty entries are pruned: first the key under the code, then the code itself
                // once it has no keys.
                if (quoteData.getSubscription().size() == 0) {
                    storage.quotes.get(code).remove(tmpKey);
                }
                if (storage.quotes.get(code).size() == 0) {
                    storage.quotes.remove(code);
                }
            } else {
                if (LogConfig.debug) {
                    String message = "[Storage] subscriber not found for the chart type " + tmpKey + "of code " + code;
                }
            }

            // Storage is read again after pruning. An entry that was removed, or never existed,
            // leaves subs as the new empty list, so the chart subscriber is stopped.
            QuoteStorage storage2 = manager.context.getStorage();
            List<Subscription> subs = new ArrayList<>();
            if (storage2.quotes.containsKey(code) && storage2.quotes.get(code).containsKey(tmpKey)) {
                subs = storage2.quotes.get(code).get(tmpKey).getSubscription();
            }
            if (subs.size() == 0) {
                if (this.subscriber != null) {
                    String field = interval;
                    ChartController chartController = (ChartController) this.subscriber;
                    final String key = code + "(" + chartController.getKey() + ")";

                    SubscriptionManager manager2 = chartController.context.getController().subscriptionManager;
                    if (manager2.chartStates.containsKey(key)) {
                        Log.i("ChartController", "remove subscription c=" + code + " f=" + field);
                        QuoteParams cs = (QuoteParams) manager2.chartStates.get(key);
                        cs.unsubscribe();
                        // The map entry is removed only if it still points at cs after
                        // cs.unsubscribe(), so an entry stored under the same key in the meantime
                        // is kept.
                        if (manager2.chartStates.get(key) == cs) {
                            manager2.chartStates.remove(key);
                        }
                    } else {
                        Log.i("ChartController", "no one subscribe! c=" + code + " f=" + field);
                    }
                }
            }
        }
    }

}
