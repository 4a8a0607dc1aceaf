/*
 * Checks that the link is alive with heartbeats on a daemon Timer. start replaces any running
 * timer with one that calls beat each period, after a first full period. beat sends a heartbeat
 * through the context's connection controller, and answered, called when the server replies,
 * clears the pending flag. Every method locks the instance, so a beat and an answer never
 * interleave.
 */
package app.quote.socket;

import app.event.NssEvent;
import app.config.NssSettings;
import app.market.util.RecordBuilder;

import com.talrotia.nsscore.constants.RequestId;
import com.talrotia.nsscore.context.model.NssCoreContext;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends a heartbeat every period while active; a heartbeat still unanswered when the next one is
 * due publishes NSS_HEARTBEAT_TIMEOUT.
 */
public class WatchDog {
    /**
     * Public and never set by start; until it is true, every beat returns without sending.
     */
    public boolean active = false;
    public NssCoreContext context;
    private boolean awaiting = false;
    private Timer timer;

    public synchronized void start() {
        stop();
        awaiting = false;
        long period = NssSettings.heartbeatMillis();
        timer = new Timer("nss-watchdog", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                beat();
            }
        }, period, period);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private synchronized void beat() {
        ConnectionController connection = context.getController().connection;
        if (!active || !connection.isConnected()) {
            return;
        }
        // The timeout is published on each beat while the heartbeat stays unanswered, and a new
        // heartbeat is still sent.
        if (awaiting) {
            context.getEventService().publish(new NssEvent(NssEvent.NSS_HEARTBEAT_TIMEOUT, "HeartbeatTimeout", context.getMarket(), null));
        }
        awaiting = true;
        connection.send(new RecordBuilder(RequestId.REQID_HEARTBEAT, context.getStorage().getVersion()).toString());
    }

    /**
     * The server answered: the connection is alive.
     */
    public synchronized void answered(String serverTime) {
        awaiting = false;
        context.getEventService().publish(new NssEvent(NssEvent.NSS_HEARTBEAT, "Heartbeat", context.getMarket(), serverTime));
    }
}
