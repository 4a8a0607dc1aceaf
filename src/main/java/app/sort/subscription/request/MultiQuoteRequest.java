package app.sort.subscription.request;

import app.market.Market;
import app.quote.request2.SubscriptionHandle;
import app.quote.storage.QuoteStorage;

import com.talrotia.nsscore.constants.RequestId;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.Subscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Live quotes of some fields of some codes: the handle joins each code and field in storage, and
 * the server is asked for them ({@code -1,1,<version>,1,<codes>,<fields>}). Unsubscribing leaves
 * the pairs no one else holds and tells the server, a code at a time
 * ({@code -1,1,<version>,3,<code>,<fields>}).
 */
public class MultiQuoteRequest extends QuoteSubscription {
    public List<String> feeds;
    public Market market;

    public MultiQuoteRequest(int type, List<String> feeds, List<String> codes, Market market) {
        super(null, type, codes);
        this.feeds = feeds;
        this.market = market;
    }

    @Override
    public void subscribe(SubscriptionHandle handle) {
        QuoteStorage storage = context.getStorage();
        for (String code : codes) {
            for (String feed : feeds) {
                QuoteData data = storage.entry(code, feed);
                boolean joined = false;
                for (Subscription s : data.getSubscription()) {
                    joined |= s.getSubscriber() == handle;
                }
                if (!joined) {
                    data.getSubscription().add(new Subscription(false, handle));
                }
            }
        }
        context.getController().commandController.addQuotes(RequestId.REQID_QUOTE, codes, feeds, 1);
    }

    @Override
    public void unsubscribe(SubscriptionHandle handle) {
        QuoteStorage storage = context.getStorage();
        for (String code : codes) {
            // Told per code: the server stops every listed field of every listed code, so one
            // command for all codes would also stop fields another subscriber still holds.
            List<String> leftFeeds = new ArrayList<>();
            for (String feed : feeds) {
                QuoteData data = storage.find(code, feed);
                if (data == null) {
                    continue;
                }
                data.getSubscription().removeIf(s -> s.getSubscriber() == handle);
                if (data.getSubscription().isEmpty()) {
                    storage.quotes.get(code).remove(feed);
                    leftFeeds.add(feed);
                }
            }
            if (!leftFeeds.isEmpty()) {
                context.getController().commandController.removeQuotes(RequestId.REQID_QUOTE, Collections.singletonList(code), leftFeeds);
            }
        }
    }
}
