package app.quote.request;

import com.talrotia.nsscore.context.model.NssCoreContext;

/**
 * A handler of the quote module; it holds the session context QuoteModule gives it.
 */
public class IndexQuoteHandler {
    public NssCoreContext context;
}
