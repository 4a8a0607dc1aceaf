/*
 * Callback for ranking updates, with their market and batch index.
 */
package app.quote.request2;

import app.market.Market;

import com.talrotia.nsscore.context.model.SortData;

/**
 * Receives ranking updates.
 */
public interface QuoteListener2 {
    void onSortData(SortData sortData, Market market, int batchIndex);
}
