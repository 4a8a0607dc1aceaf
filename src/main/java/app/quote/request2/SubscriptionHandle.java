/*
 * Identifies one subscriber to QuoteSubscription objects by key, and dispatch routes data back to
 * the owner's deliverData.
 */
package app.quote.request2;

import android.util.Log;

import app.market.Market;
import app.sort.subscription.listener.DataListener;
import app.sort.subscription.request.QuoteSubscription;

public class SubscriptionHandle {
    public DataListener owner;
    public String key;
    public boolean subscribed = false;

    public SubscriptionHandle(String key, DataListener owner) {
        this.key = key;
        this.owner = owner;
    }

    public void subscribe(QuoteSubscription quoteSubscription) {
        // The handle is marked subscribed before it passes itself to the subscription.
        this.subscribed = true;
        quoteSubscription.subscribe(this);
    }

    public void unsubscribe(QuoteSubscription quoteSubscription) {
        try {
            // Exceptions from the subscription are logged and not rethrown.
            quoteSubscription.unsubscribe(this);
        } catch (Exception e) {
            Log.e("unsubscribe error ############ : ", e.toString());
        }
    }

    public void dispatch(Object data, Market marketId){
        owner.deliverData(data, marketId);
    }
}
