/*
 * Manages one chart controller per subscriber id: it configures and starts the controller on
 * request and routes the data it returns to the data service as chart events. subscribe creates a
 * controller on first use and links it to the host's flagSubject through a ChartObserver, whose
 * Disposable is kept under "newChartSubscriber-" plus the id; unsubscribe stops the controller and
 * disposes that entry. Each controller's callback feeds processChartData, which groups quotes by
 * subscription key and passes each group to dispatchChartData. The active flag, set in the
 * constructor, gates both subscribe and dispatch.
 */
package app.datastream;

import android.util.Log;

import app.market.Market;
import app.quote.request2.ChartCallback;
import app.quote.request2.ChartController;
import app.market.util.MarketUtils;

import com.talrotia.datacorelibrary.TalroTiaDataCoreLibrary;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.Subscription;
import com.talrotia.nsscore.events.DataEvent;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ChartSubscriberController {

    /**
     * Maps subscriber id to controller; an entry lives from the first subscribe for that id until
     * unsubscribe.
     */
    public HashMap<String, ChartController> subscribers = new HashMap<>();

    public NssSession host;

    public boolean active;

    public StateSubjects state;
    /**
     * Flag-stream subscriptions keyed "newChartSubscriber-" plus id, filled in by
     * ChartObserver.onSubscribe.
     */
    public Map<String, Disposable> disposables = new HashMap<>();


    public ChartSubscriberController(NssSession host) {
        this.host = host;
        this.state = host.getAppContext();
        this.active = true;
    }


    /**
     * Returns true whether or not the name was registered; an unknown name changes nothing.
     */
    public boolean unsubscribe(String name) {
        var subsriber = this.subscribers.get(name);
        if (subsriber != null) {
            subsriber.stop();
            Disposable flagDisposable = this.disposables.remove("newChartSubscriber-" + name);
            if (flagDisposable != null) {
                flagDisposable.dispose();
            }
            this.subscribers.remove(name);
        }

        return true;
    }

    /**
     * Later calls with the same id reuse the existing controller and only update its settings
     * before starting it again.
     */
    public void subscribe(String id, List ids, String period, Integer range, String interval, String referrer, boolean realtime, boolean delay, boolean reset,boolean forceReload) {
        if (!this.active) {
            return;
        }

        ChartController chartController = this.subscribers.get(id);
        if (chartController == null) {
            if (!this.active) {
                return;
            }

            chartController = new ChartController(id);
            chartController.setContext(this.host.context);
            // Disposes any flag subscription still held under this id before a new observer takes
            // its place.
            if (this.disposables.get("newChartSubscriber-" + id) != null) {
                Objects.requireNonNull(this.disposables.get("newChartSubscriber-" + id)).dispose();
            }
            // The flag is a BehaviorSubject, so the observer receives the current value as soon as
            // it subscribes.
            this.state.flagSubject.subscribe(new ChartObserver(this, id, chartController));
            this.subscribers.put(id, chartController);
        }
        ChartController controller = chartController;
        if (controller != null) {
            ChartCallback chartCallback = (list, market, requestId) ->{
                processChartData(id, list, market, requestId);
            };

            String sp = period == null ? "5I" : period;
            // A null or empty ids list keeps the controller's previous stock codes, while a null
            // period falls back to "5I".
            if (ids != null && !ids.isEmpty()) {
                controller.stockCodes = ids;
            }
            controller.period = sp;

            controller.range = range != null ? range : 0;
            if (interval != null) {
                controller.setStreamMode(MarketUtils.toStreamMode(interval));
            } else {
                controller.setStreamMode("STREAM_SNAP");
            }

            controller.referrer = referrer != null ? referrer : "";
            // With reset, the controller is stopped first and is flagged to reset on the next
            // start.
            if(reset){
                ChartController chartSub = this.subscribers.get(id);
                if (chartSub != null) {
                    controller.stop();
                }
                controller.reset=true;
            }

            // This method only ever sets forceReload and reset to true; a false argument leaves
            // whatever value the controller already had.
            if(forceReload){
                controller.forceReload=true;
            }
            controller.realtime = realtime;
            controller.delay = delay;
            controller.callback = chartCallback;
            // start runs for new and reused controllers alike, after the callback is in place.
            controller.start();
        }

    }

    /**
     * Strips the HttpSubscriber@, MinuteChartSubscriber@ and DayChartSubscriber@ prefixes, so
     * "DayChartSubscriber@abc" is published as "abc", along with the market's string form and the
     * request id.
     */
    public void dispatchChartData(String subscriberName, Object data,Market market,int requestID) {
        if (!this.active) {
            return;
        }
        var name = subscriberName.replace("HttpSubscriber@", "").replace("MinuteChartSubscriber@", "").replace("DayChartSubscriber@", "");
        this.host.context.getDataService().publish(new DataEvent(DataEvent.ChartDataReceived, name,market.toString(),data,requestID));
    }

    /**
     * Builds a map from subscription key to a map of stock code to {data name: data list}. It
     * keeps only keys whose last "@" segment equals id; for example, key
     * "MinuteChartSubscriber@abc" matches id "abc".
     */
    private void processChartData(String id, List data,Market market,int requestID) {
        if (data.size() != 0) {
            // Only the first quote's subscription list is checked; if that list is empty, the
            // whole batch is dropped.
            if (((QuoteData) data.get(0)).getSubscription().size() != 0) {
                HashMap map = new HashMap();
                try {
                    Log.i("ChartSubscriberController", "*** onChartDataReceived!!! got chart data in chart controller data received process...");
                    int iloop = -1;
                    for (Object objQuote : data) {
                        QuoteData quote = (QuoteData) objQuote;
                        iloop++;
                        List requests = new ArrayList();
                        requests.add(quote.getCode());
                        for (int jloop = 0; jloop < ((QuoteData) data.get(iloop)).getSubscription().size(); jloop++) {
                            String subcriberId = ((Subscription) ((QuoteData) data.get(iloop)).getSubscription().get(jloop)).getSubscriber().key;
                            List subscriber = Arrays.asList(subcriberId.split("@"));
                            if (!id.equals(subscriber.get(subscriber.size() - 1))) {
                                Log.i("ChartSubscriberController", "subscriber name is not same: " + id + "   " + ((String) subscriber.get(subscriber.size() - 1)));
                            } else {
                                if (map.get(subcriberId) == null) {
                                    map.put(subcriberId, new HashMap());
                                }
                                // The first quote seen for a code under a subscriber wins; later
                                // quotes with the same code are ignored.
                                if (!((Map) map.get(subcriberId)).containsKey(quote.getCode()) && ((Map) map.get(subcriberId)).get(quote.getCode()) == null) {
                                    HashMap param = new HashMap();
                                    List onlineData = (List) quote.getNssData().getData();
                                    param.put(quote.getNssData().getName(), onlineData);
                                    ((Map) map.get(subcriberId)).put(quote.getCode(), param);
                                }
                            }
                        }
                    }

                    // In raw mode the unprocessed list is sent once, under the part of id before
                    // "---"; for example, "abc---1" becomes "abc-chartDataSubscribeRaw". Otherwise
                    // each subscriber key is sent its own grouped map.
                    if (TalroTiaDataCoreLibrary.isRawDataOutput) {
                        var _id = Arrays.asList(id.split("---")).get(0);
                        String key = _id + "-chartDataSubscribeRaw";
                        dispatchChartData(key, data,market,requestID);

                    } else {
                        for (int loop = 0; loop < map.size(); loop++) {
                            var sub_id = new ArrayList(map.keySet()).get(loop).toString();
                            dispatchChartData(sub_id, map.get(sub_id),market,requestID);
                        }
                    }
                } catch (Exception e) {
                    // Any failure during grouping or dispatch, such as an element of an unexpected
                    // type, is printed and the rest of the batch is dropped.
                    System.err.println("onChartDataReceivedProccess err...");
                    e.printStackTrace();
                }
            }
        }
    }

}
