/*
 * Routes the engine's two DataListener callbacks to overridable onDataReceived methods: plain
 * deliveries go to the two-argument one, indexed ones to the one with a batch index. Both do
 * nothing unless a subclass overrides them.
 */
package app.quote.request2;

import app.feed.ContextAware;
import app.market.Market;
import app.sort.subscription.listener.DataListener;

/**
 * A subscriber of the engine: what its subscription handle delivers arrives in onDataReceived.
 */
public abstract class BaseQuoteRequest extends ContextAware implements DataListener {

    public void onDataReceived(Object data, Market market) {
    }

    public void onDataReceived(Object data, Market market, int batchIndex) {
    }

    @Override
    public void deliverData(Object data, Market market) {
        onDataReceived(data, market);
    }

    @Override
    public void deliverIndexedData(Object data, Market market, int batchIndex) {
        onDataReceived(data, market, batchIndex);
    }
}
