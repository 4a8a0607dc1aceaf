package app.quote.request2;

import app.quote.socket.ConnectionController;

import com.talrotia.nsscore.context.model.NssCoreContext;

/**
 * What requests are sent with: the session's connection and context, and whether they ask for
 * today's data and for delayed data.
 */
public class RequestSettings {
    public ConnectionController connection;
    public NssCoreContext context;
    public boolean today = true;
    public boolean delay = false;

    public boolean isToday() {
        return today;
    }

    public boolean isDelay() {
        return delay;
    }
}
