package app.sort.subscription.request;

import app.quote.request2.SubscriptionHandle;

import com.talrotia.nsscore.context.model.NssCoreContext;

import java.util.List;

/**
 * A request to the streaming server that a subscription handle subscribes and unsubscribes.
 */
public abstract class QuoteSubscription {
    public NssCoreContext context;
    public String name;
    public int type;
    public List<String> codes;

    public QuoteSubscription(String name, int type, List<String> codes) {
        this.name = name;
        this.type = type;
        this.codes = codes;
    }

    public abstract void subscribe(SubscriptionHandle handle);

    public abstract void unsubscribe(SubscriptionHandle handle);
}
