package app.quote.request;

import app.feed.ContextAware;
import app.market.Market;

import com.talrotia.nsscore.context.model.NssCoreContext;

public class QuoteModule extends ContextAware {

    public IndexQuoteHandler indexQuote = new IndexQuoteHandler();
    public MarketSessionHandler marketSession = new MarketSessionHandler();
    public CommandController quoteSubscriber = new CommandController();
    public SubscriptionManager marketData = new SubscriptionManager();
    public RequestFactory tradingDay = new RequestFactory();
    public NameTranslator nameTranslator = new NameTranslator();
    public TradingHours tradingHours = new TradingHours();
    public QuoteBuffer quoteBuffer = new QuoteBuffer();

    /**
     * Market.valueOf throws IllegalArgumentException unless the context market is HK, US_PRE or
     * US_CORE, and throws NullPointerException on null. Most handlers get the field assigned,
     * while CommandController, NameTranslator and TradingHours go through setContext.
     */
    @Override
    public void setContext(NssCoreContext context) {
        this.indexQuote.context = context;

        this.marketSession.context = context;
        this.marketSession.market = Market.valueOf(context.getMarket());

        this.quoteSubscriber.setContext(context);

        this.marketData.context = context;

        this.tradingDay.context = context;
        this.tradingDay.market = Market.valueOf(context.getMarket());

        this.nameTranslator.setContext(context);

        this.tradingHours.setContext(context);

        this.quoteBuffer.context = context;

    }
}
