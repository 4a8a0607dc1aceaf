/*
 * Tracks which subscription handles watch each code and type in the context's QuoteStorage, and
 * releases reference-counted data states. Quote lookups go through storage.find, while
 * hasQuoteEntry and subscribeChart work directly on the nested quotes map, keyed by code and then
 * by type. subscribeChart creates missing entries on demand with an empty QuoteData, then appends
 * a Subscription only when that handle is not already listed. setContext must be called first,
 * since every storage access goes through the context.
 */
package app.quote.request;

import app.feed.ContextAware;
import app.quote.client.core.config.LogConfig;
import app.quote.storage.QuoteStorage;
import app.quote.request2.QuoteParams;
import app.quote.request2.SubscriptionHandle;

import com.talrotia.nsscore.context.model.DataState;
import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.Subscription;

import java.util.HashMap;
import java.util.Map;

public class SubscriptionManager extends ContextAware {
  public NssCoreContext context;
  public final Map<String, QuoteParams> chartStates = new HashMap<>();
  public final DataStateMap dataStates = new DataStateMap();

  public QuoteData getQuote(String code, String type) {
    return context.getStorage().find(code, type);
  }

  public boolean hasQuote(String code, String type) {
    return context.getStorage().find(code, type) != null;
  }

  /**
   * Unlike hasQuote, this checks only that the code and type keys exist, not what find returns, so
   * a placeholder entry created by subscribeChart counts.
   */
  public boolean hasQuoteEntry(String code, String type) {
    QuoteStorage storage = context.getStorage();
    return storage.quotes.containsKey(code) && storage.quotes.get(code).containsKey(type);
  }

  @Override
  public void setContext(NssCoreContext context) {
    this.context = context;
  }

  public void subscribeChart(SubscriptionHandle handle, String code, String type) {
    QuoteStorage storage = context.getStorage();
    if (!storage.quotes.containsKey(code)) {
      storage.quotes.put(code, new HashMap<String, QuoteData>());
    }
    if (!storage.quotes.get(code).containsKey(type)) {
      storage.quotes.get(code).put(type, new QuoteData(null, new NssData(null)));
    }
    // Handles are compared by identity (==), so two distinct handle objects are counted separately
    // even if they represent the same subscriber.
    int count = 0;
    for (Subscription entry : storage.quotes.get(code).get(type).getSubscription()) {
      if (entry.getSubscriber() == handle) {
        count++;
      }
    }
    // When the handle is already listed, the subscription list stays unchanged; otherwise one
    // Subscription with a false flag is appended.
    if (count > 0) {
      if (LogConfig.debug) {
        String message = "duplicate subscriber for the chart type " + type + "of code " + code;
      }
    } else {
      Subscription subscription = new Subscription(false, handle);
      storage.quotes.get(code).get(type).getSubscription().add(subscription);
    }
  }

  // Decrements the state's count and removes it once the count reaches zero
  public DataState releaseDataState(String code) {
    DataStateMap dataStates = this.dataStates;
    DataState state;
    if (dataStates.states.containsKey(code)) {
      state = dataStates.states.get(code);
      // The decrement happens before the zero check. For example, a count of 2 becomes 1 and the
      // state stays mapped, while a count of 1 becomes 0 and the state is removed and returned. A
      // count already at 0 drops to -1 and the state is kept.
      state.setCount(state.getCount() - 1);
      if (state.getCount() == 0) {
        state = dataStates.states.remove(code);
      }
    } else {
      // An unknown code returns null instead of throwing, so callers must check the result.
      state = null;
    }
    return state;
  }

}
