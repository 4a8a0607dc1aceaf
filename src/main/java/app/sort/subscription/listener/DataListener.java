/*
 * Callbacks through which subscriptions push data, with or without a sub-market id.
 */
package app.sort.subscription.listener;

import app.market.Market;

public interface DataListener {
    void deliverData(Object data, Market marketId);

    void deliverIndexedData(Object data, Market marketId, int subMarketId);
}
