package app.feed.asa;

import app.quote.request2.SubscriptionHandle;
import app.quote.storage.QuoteStorage;

import com.talrotia.nsscore.constants.RequestId;
import com.talrotia.nsscore.context.model.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * ASA lists over the socket: the lists (codes) of some domains ("108" HK, "458" US) come as quote
 * packets whose domain column holds each list's text. Command 1 keeps the lists live, 2 loads
 * them once; unsubscribing sends command 3.
 */
public class AsaSubscribeRequest extends AsaRequest {
    public final List<String> domains;

    public AsaSubscribeRequest(List<String> codes, List<String> domains, int command) {
        super("asa", command, codes);
        this.domains = domains;
    }

    @Override
    public void subscribe(SubscriptionHandle handle) {
        QuoteStorage storage = context.getStorage();
        for (String code : codes) {
            for (String domain : domains) {
                storage.entry(code, domain).getSubscription().add(new Subscription(false, handle));
            }
        }
        context.getController().commandController.addQuotes(RequestId.REQID_QUOTE, codes, domains, type);
    }

    @Override
    public void unsubscribe(SubscriptionHandle handle) {
        QuoteStorage storage = context.getStorage();
        List<String> left = new ArrayList<>();
        for (String code : codes) {
            for (String domain : domains) {
                if (storage.find(code, domain) != null) {
                    storage.quotes.get(code).remove(domain);
                    if (!left.contains(code)) {
                        left.add(code);
                    }
                }
            }
        }
        if (!left.isEmpty()) {
            context.getController().commandController.removeQuotes(RequestId.REQID_QUOTE, left, domains);
        }
    }
}
