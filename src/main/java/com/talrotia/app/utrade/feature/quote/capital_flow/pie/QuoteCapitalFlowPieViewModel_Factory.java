/*
 * Builds QuoteCapitalFlowPieViewModel instances for Dagger from five providers: an application
 * Context, a LoginSessionHandler, the five-days-average and stock-today capital flow use cases,
 * and an AppSettingsHandler. The constructor stores the providers. get() reads one value from each
 * provider in constructor order and hands the values to newInstance, which calls the ViewModel
 * constructor. create wraps the providers in a new factory, and newInstance also serves callers
 * that already hold the objects.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.pie;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.quote.capital_flow.pie.GetCapitalFlowFiveDaysAverageDataUseCase;
import com.talrotia.app.utrade.data.domain.quote.capital_flow.pie.GetCapitalFlowStockTodayDataUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteCapitalFlowPieViewModel_Factory implements Factory<QuoteCapitalFlowPieViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  private final Provider<GetCapitalFlowFiveDaysAverageDataUseCase> getCapitalFlowFiveDaysAverageDataProvider;

  private final Provider<GetCapitalFlowStockTodayDataUseCase> getCapitalFlowTodayDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public QuoteCapitalFlowPieViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<GetCapitalFlowFiveDaysAverageDataUseCase> getCapitalFlowFiveDaysAverageDataProvider,
      Provider<GetCapitalFlowStockTodayDataUseCase> getCapitalFlowTodayDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.getCapitalFlowFiveDaysAverageDataProvider = getCapitalFlowFiveDaysAverageDataProvider;
    this.getCapitalFlowTodayDataProvider = getCapitalFlowTodayDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public QuoteCapitalFlowPieViewModel get() {
    // Each call reads all five providers once, in the order newInstance declares its parameters.
    // Whether repeated calls share dependency objects is decided by each provider's binding, not
    // here.
    return newInstance(applicationContextProvider.get(), loginSessionHandlerProvider.get(), getCapitalFlowFiveDaysAverageDataProvider.get(), getCapitalFlowTodayDataProvider.get(), appSettingsHandlerProvider.get());
  }

  /**
   * This is the static entry point that Dagger wiring uses to obtain the factory. It performs no
   * checks, so the providers passed in are stored as given.
   */
  public static QuoteCapitalFlowPieViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<GetCapitalFlowFiveDaysAverageDataUseCase> getCapitalFlowFiveDaysAverageDataProvider,
      Provider<GetCapitalFlowStockTodayDataUseCase> getCapitalFlowTodayDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new QuoteCapitalFlowPieViewModel_Factory(applicationContextProvider, loginSessionHandlerProvider, getCapitalFlowFiveDaysAverageDataProvider, getCapitalFlowTodayDataProvider, appSettingsHandlerProvider);
  }

  /**
   * This construction path skips the providers entirely. Callers must supply the five objects in
   * exactly this order, because they are forwarded unchanged to the ViewModel constructor.
   */
  public static QuoteCapitalFlowPieViewModel newInstance(Context applicationContext,
      LoginSessionHandler loginSessionHandler,
      GetCapitalFlowFiveDaysAverageDataUseCase getCapitalFlowFiveDaysAverageData,
      GetCapitalFlowStockTodayDataUseCase getCapitalFlowTodayData,
      AppSettingsHandler appSettingsHandler) {
    return new QuoteCapitalFlowPieViewModel(applicationContext, loginSessionHandler, getCapitalFlowFiveDaysAverageData, getCapitalFlowTodayData, appSettingsHandler);
  }
}
