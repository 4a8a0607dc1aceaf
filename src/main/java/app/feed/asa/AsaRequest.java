package app.feed.asa;

import app.sort.subscription.listener.DataListener;
import app.sort.subscription.request.QuoteSubscription;

import java.util.List;

/**
 * A request for ASA reference lists; handler, when set, receives the lists instead of the
 * subscribing handle's owner.
 */
public abstract class AsaRequest extends QuoteSubscription {
    public DataListener handler;

    public AsaRequest(String name, int type, List<String> codes) {
        super(name, type, codes);
    }
}
