package app.quote.request;

import app.market.Market;

import com.talrotia.nsscore.context.model.NssCoreContext;

/**
 * A handler of the quote module; it holds the session context and market QuoteModule gives it.
 */
public class MarketSessionHandler {
    public NssCoreContext context;
    public Market market;
}
