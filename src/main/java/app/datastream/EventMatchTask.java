/*
 * Runs on the main handler for each event and passes the event to the listener on the executor,
 * but only when both the event's name and its market equal those of the subscribed type.
 */
package app.datastream;

import app.datacore.util.AppExecutors;

import com.talrotia.nsscore.events.DataEvent;

public class EventMatchTask implements Runnable {
    public final DataEvent type;
    public final EventStreamHub.DataEventListener listener;
    public final DataEvent event;

    public EventMatchTask(DataEvent type, EventStreamHub.DataEventListener listener, DataEvent event) {
        this.type = type;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        if (this.type.name().equals(event.name()) && this.type.market().equals(event.market())) {
            AppExecutors.executor.submit(() -> this.listener.onEvent(this.event));
        }
    }
}
