/*
 * Runs on the main handler for each event and hands the event to the listener on the executor only
 * when the event's market is the same object as the subscribed market.
 */
package app.datastream;

import app.datacore.util.AppExecutors;
import app.market.Market;

import com.talrotia.nsscore.events.DataEvent;

public class MarketEventTask implements Runnable {
    public final Market market;
    public final EventStreamHub.DataEventListener listener;
    public final DataEvent event;

    public MarketEventTask(Market market, EventStreamHub.DataEventListener listener, DataEvent event) {
        this.market = market;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        if (this.market == this.event.market()) {
            AppExecutors.executor.submit(() -> this.listener.onEvent(this.event));
        }
    }
}
