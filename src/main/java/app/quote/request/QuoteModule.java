/*
 * Creates one instance of each quote-request, socket and ASA component and, in setContext, hands
 * each the same core context. Most receive it by direct field assignment, while CommandController,
 * NameTranslator and TradingHours go through their own setContext. RequestSettings also receives
 * this module's ConnectionController instance, so both work on one connection.
 */
package app.quote.request;

import app.feed.ContextAware;
import app.feed.asa.AsaController;
import app.market.Market;
import app.quote.request2.RequestSettings;
import app.quote.socket.ConnectionController;
import app.quote.socket.WatchDog;

import com.talrotia.nsscore.context.model.NssCoreContext;

public class QuoteModule extends ContextAware {

    public IndexQuoteHandler indexQuote = new IndexQuoteHandler();
    public MarketSessionHandler marketSession = new MarketSessionHandler();
    public CommandController commandController = new CommandController();
    public SubscriptionManager subscriptionManager = new SubscriptionManager();
    public RequestFactory tradingDay = new RequestFactory();
    public NameTranslator labels = new NameTranslator();
    public TradingHours tradingHours = new TradingHours();
    public QuoteBuffer quoteBuffer = new QuoteBuffer();
    public ConnectionController connection = new ConnectionController();
    public WatchDog watchDog = new WatchDog();
    public AsaController asaController = new AsaController();
    public RequestSettings requestSettings = new RequestSettings();

    @Override
    public void setContext(NssCoreContext context) {
        this.indexQuote.context = context;

        this.marketSession.context = context;
        // Market.valueOf needs an exact constant name such as US_CORE. Any other string throws
        // IllegalArgumentException and leaves the components after this line without a context.
        this.marketSession.market = Market.valueOf(context.getMarket());

        this.commandController.setContext(context);

        this.subscriptionManager.context = context;

        this.tradingDay.context = context;
        this.tradingDay.market = Market.valueOf(context.getMarket());

        // NameTranslator's setContext keeps nothing.
        this.labels.setContext(context);

        this.tradingHours.setContext(context);

        this.quoteBuffer.context = context;

        this.connection.context = context;
        this.watchDog.context = context;
        this.asaController.context = context;
        this.requestSettings.connection = this.connection;
        this.requestSettings.context = context;

    }
}
