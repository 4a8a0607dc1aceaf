/*
 * Builds TradeCashOverviewViewModel instances for the dependency graph. It holds one Provider per
 * constructor argument, and each get() call resolves all three and passes them through newInstance
 * to the constructor. create() is the static way to wire the providers in, and newInstance serves
 * callers that already hold the dependencies.
 */
package com.talrotia.app.utrade.feature.trade.cash_overview;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.trade.GetTradeCashOverviewDataUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeCashOverviewViewModel_Factory implements Factory<TradeCashOverviewViewModel> {
  /**
   * Providers are kept unresolved, so dependencies are fetched on each get() call and not once
   * when the factory is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetTradeCashOverviewDataUseCase> getCashOverviewDataProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public TradeCashOverviewViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetTradeCashOverviewDataUseCase> getCashOverviewDataProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getCashOverviewDataProvider = getCashOverviewDataProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public TradeCashOverviewViewModel get() {
    // Java evaluates these arguments left to right, so the context is resolved first; their order
    // must match the parameter list of newInstance.
    return newInstance(applicationContextProvider.get(), getCashOverviewDataProvider.get(), loginSessionHandlerProvider.get());
  }

  public static TradeCashOverviewViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetTradeCashOverviewDataUseCase> getCashOverviewDataProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new TradeCashOverviewViewModel_Factory(applicationContextProvider, getCashOverviewDataProvider, loginSessionHandlerProvider);
  }

  public static TradeCashOverviewViewModel newInstance(Context applicationContext,
      GetTradeCashOverviewDataUseCase getCashOverviewData, LoginSessionHandler loginSessionHandler) {
    return new TradeCashOverviewViewModel(applicationContext, getCashOverviewData, loginSessionHandler);
  }
}
