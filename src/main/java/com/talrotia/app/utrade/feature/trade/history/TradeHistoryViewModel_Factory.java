/*
 * Builds TradeHistoryViewModel instances. It keeps one Provider per constructor argument, and each
 * get() call resolves all three and forwards them through newInstance to the constructor, so each
 * call yields a new ViewModel. create() wires the providers, and newInstance serves callers that
 * already hold the dependencies.
 */
package com.talrotia.app.utrade.feature.trade.history;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.trade.GetTradeHistoryDataUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeHistoryViewModel_Factory implements Factory<TradeHistoryViewModel> {
  /**
   * Held unresolved, so each get() fetches current instances instead of fixing them when the
   * factory is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  private final Provider<GetTradeHistoryDataUseCase> getTradeHistoryDataProvider;

  public TradeHistoryViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<GetTradeHistoryDataUseCase> getTradeHistoryDataProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.getTradeHistoryDataProvider = getTradeHistoryDataProvider;
  }

  @Override
  public TradeHistoryViewModel get() {
    // The session handler comes before the use case here, the reverse of the cash overview
    // factory, so the arguments must follow this class's own constructor order; Java resolves them
    // left to right.
    return newInstance(applicationContextProvider.get(), loginSessionHandlerProvider.get(), getTradeHistoryDataProvider.get());
  }

  public static TradeHistoryViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<GetTradeHistoryDataUseCase> getTradeHistoryDataProvider) {
    return new TradeHistoryViewModel_Factory(applicationContextProvider, loginSessionHandlerProvider, getTradeHistoryDataProvider);
  }

  public static TradeHistoryViewModel newInstance(Context applicationContext,
      LoginSessionHandler loginSessionHandler, GetTradeHistoryDataUseCase getTradeHistoryData) {
    return new TradeHistoryViewModel(applicationContext, loginSessionHandler, getTradeHistoryData);
  }
}
