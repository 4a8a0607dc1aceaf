package app.feed.asa;

import app.config.AppProfile;
import app.market.Market;
import app.sort.subscription.listener.DataListener;

import com.talrotia.nsscore.context.model.NssCoreContext;

import java.util.List;

/**
 * Builds a session's ASA requests. Lists fetched over HTTP go to responseHandler, which hands
 * them to the session's current initiator.
 */
public class AsaController {
    public NssCoreContext context;
    public AppProfile config;
    public final DataListener responseHandler = new DataListener() {
        @Override
        public void deliverData(Object data, Market market) {
            context.session.asaInitiator.deliverData(data, market);
        }

        @Override
        public void deliverIndexedData(Object data, Market market, int batchIndex) {
            context.session.asaInitiator.deliverIndexedData(data, market, batchIndex);
        }
    };

    /** Live lists. */
    public AsaSubscribeRequest createSubscribe(List<String> codes, List<String> domains) {
        return request(codes, domains, 1);
    }

    /** Lists loaded once. */
    public AsaSubscribeRequest createReload(List<String> codes, List<String> domains) {
        return request(codes, domains, 2);
    }

    /** The request whose unsubscribe ends live lists. */
    public AsaSubscribeRequest createUnsubscribe(List<String> codes, List<String> domains) {
        return request(codes, domains, 1);
    }

    private AsaSubscribeRequest request(List<String> codes, List<String> domains, int command) {
        AsaSubscribeRequest request = new AsaSubscribeRequest(codes, domains, command);
        request.context = context;
        return request;
    }
}
