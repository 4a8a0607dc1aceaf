/*
 * Builds the multi-quote, quote, price and chart request objects, each stamped with this factory's
 * current context and market. setContext must run before any create call, because it is the only
 * place that sets both fields; requests built earlier carry null for both. Each builder copies and
 * deduplicates its input code list, and the quote builders also deduplicate the feed list. The
 * builders then pass a fixed leading integer to the request constructor.
 */
package app.quote.request;

import app.feed.ContextAware;
import app.sort.subscription.request.ChartSubscription;
import app.sort.subscription.request.MultiQuoteRequest;
import app.market.Market;

import com.talrotia.nsscore.context.model.NssCoreContext;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class RequestFactory extends ContextAware {
  public NssCoreContext context;
  public Market market;

  public MultiQuoteRequest createMultiQuoteRequest(List<String> feeds, List<String> codes) {
    // Drop duplicates while keeping the original order
    feeds = new ArrayList<>(new LinkedHashSet<>(feeds));
    codes = new ArrayList<>(new LinkedHashSet<>(codes));
    // The leading 3 is the only difference from createQuoteRequest (1) and createPriceRequest (2),
    // which otherwise build the same request.
    MultiQuoteRequest multiQuoteRequest = new MultiQuoteRequest(3, feeds, codes, market);
    multiQuoteRequest.context = context;
    return multiQuoteRequest;
  }

  @Override
  public void setContext(NssCoreContext context) {
    this.context = context;
    // The market is derived once, here, from the context's market string, so a later change to the
    // context's market only reaches new requests through another setContext call.
    this.market = Market.valueOf(context.getMarket());
  }

  public MultiQuoteRequest createQuoteRequest(List<String> feeds, List<String> codes) {
    // Copying through a LinkedHashSet leaves the caller's lists untouched and keeps the first
    // occurrence of each value, e.g. [A, B, A] becomes [A, B].
    feeds = new ArrayList<>(new LinkedHashSet<>(feeds));
    codes = new ArrayList<>(new LinkedHashSet<>(codes));
    MultiQuoteRequest multiQuoteRequest = new MultiQuoteRequest(1, feeds, codes, market);
    multiQuoteRequest.context = context;
    return multiQuoteRequest;
  }

  public MultiQuoteRequest createPriceRequest(List<String> feeds, List<String> codes) {
    feeds = new ArrayList<>(new LinkedHashSet<>(feeds));
    codes = new ArrayList<>(new LinkedHashSet<>(codes));
    MultiQuoteRequest multiQuoteRequest = new MultiQuoteRequest(2, feeds, codes, market);
    multiQuoteRequest.context = context;
    return multiQuoteRequest;
  }


  public ChartSubscription createChartRequest(List<String> codes, String feedId, boolean daily, boolean intraday, int maxDataPoint, boolean hasSort, String frequency, String type, boolean hisData, boolean filed){
    codes = new ArrayList<>(new LinkedHashSet<>(codes));
    // hasSort picks the first constructor argument: true gives 1 and false gives 3. feedId is a
    // single value and is passed through without deduplication.
    int session = hasSort ? 1 : 3;
    ChartSubscription chartRequest = new ChartSubscription(session, codes, feedId, daily, intraday, maxDataPoint, frequency, type, hisData, market, filed);
    chartRequest.context = context;
    return chartRequest;
  }
}
