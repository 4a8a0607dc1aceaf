/*
 * Builds QuoteCapitalFlowTurnoverViewModel objects for Dagger by holding one Provider per
 * constructor dependency and resolving all three each time get() runs. The static create method
 * wraps a set of providers into a new factory. The static newInstance method takes values that are
 * already resolved and calls the constructor directly. Both paths end in the same constructor call
 * with the same argument order.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.turnover;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.quote.capital_flow.turnover.GetQuoteCapitalFlowTurnoverHistoryDataUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteCapitalFlowTurnoverViewModel_Factory implements Factory<QuoteCapitalFlowTurnoverViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetQuoteCapitalFlowTurnoverHistoryDataUseCase> getTurnoverHistoryDataProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public QuoteCapitalFlowTurnoverViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetQuoteCapitalFlowTurnoverHistoryDataUseCase> getTurnoverHistoryDataProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getTurnoverHistoryDataProvider = getTurnoverHistoryDataProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public QuoteCapitalFlowTurnoverViewModel get() {
    // Every call asks each provider anew, in constructor order (context, use case, session
    // handler), and builds a new ViewModel; whether the providers hand back shared or fresh
    // objects depends on how each binding is scoped.
    return newInstance(applicationContextProvider.get(), getTurnoverHistoryDataProvider.get(), loginSessionHandlerProvider.get());
  }

  public static QuoteCapitalFlowTurnoverViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetQuoteCapitalFlowTurnoverHistoryDataUseCase> getTurnoverHistoryDataProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new QuoteCapitalFlowTurnoverViewModel_Factory(applicationContextProvider, getTurnoverHistoryDataProvider, loginSessionHandlerProvider);
  }

  /**
   * Passes its arguments to the constructor unchanged and checks none of them for null, so code
   * that supplies values by hand must meet the constructor's own expectations.
   */
  public static QuoteCapitalFlowTurnoverViewModel newInstance(Context applicationContext,
      GetQuoteCapitalFlowTurnoverHistoryDataUseCase getTurnoverHistoryData,
      LoginSessionHandler loginSessionHandler) {
    return new QuoteCapitalFlowTurnoverViewModel(applicationContext, getTurnoverHistoryData, loginSessionHandler);
  }
}
