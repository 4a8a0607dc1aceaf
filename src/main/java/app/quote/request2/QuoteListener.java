/*
 * Callback for batches of decoded quotes, with their market and batch index.
 */
package app.quote.request2;

import app.market.Market;

import com.talrotia.nsscore.context.model.QuoteData;

import java.util.List;

/**
 * Receives decoded quotes.
 */
public interface QuoteListener {
    void onQuoteData(List<QuoteData> quoteData, Market market, int batchIndex);
}
