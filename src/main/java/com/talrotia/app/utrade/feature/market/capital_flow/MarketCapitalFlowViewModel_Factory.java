/*
 * Builds MarketCapitalFlowViewModel objects on request by holding five javax.inject providers and
 * resolving all of them each time get() is called. The resolved context, login session handler,
 * five-day-average use case, today's market use case and settings handler are passed, in that
 * order, through newInstance to the view model's constructor. The static create method builds the
 * factory from the same providers. Callers that already hold the five dependencies can call
 * newInstance directly and bypass the providers.
 */
package com.talrotia.app.utrade.feature.market.capital_flow;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.quote.capital_flow.pie.GetCapitalFlowFiveDaysAverageDataUseCase;
import com.talrotia.app.utrade.data.domain.quote.capital_flow.pie.GetCapitalFlowMarketTodayDataUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketCapitalFlowViewModel_Factory implements Factory<MarketCapitalFlowViewModel> {
  /**
   * Each provider is queried again on every get(), so whether the view models share one instance
   * of a dependency depends on how that binding is scoped, not on this factory.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  private final Provider<GetCapitalFlowFiveDaysAverageDataUseCase> getCapitalFlowFiveDaysAverageDataProvider;

  private final Provider<GetCapitalFlowMarketTodayDataUseCase> getMarketCapitalFlowTodayDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketCapitalFlowViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<GetCapitalFlowFiveDaysAverageDataUseCase> getCapitalFlowFiveDaysAverageDataProvider,
      Provider<GetCapitalFlowMarketTodayDataUseCase> getMarketCapitalFlowTodayDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.getCapitalFlowFiveDaysAverageDataProvider = getCapitalFlowFiveDaysAverageDataProvider;
    this.getMarketCapitalFlowTodayDataProvider = getMarketCapitalFlowTodayDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public MarketCapitalFlowViewModel get() {
    // Providers are resolved left to right, context first and settings handler last. If any
    // provider throws, the exception escapes get() and no view model is created. No result is
    // cached, so every call returns a new view model.
    return newInstance(applicationContextProvider.get(), loginSessionHandlerProvider.get(), getCapitalFlowFiveDaysAverageDataProvider.get(), getMarketCapitalFlowTodayDataProvider.get(), appSettingsHandlerProvider.get());
  }

  /**
   * Matches the constructor exactly and keeps no state of its own, so every call returns a
   * separate factory.
   */
  public static MarketCapitalFlowViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<GetCapitalFlowFiveDaysAverageDataUseCase> getCapitalFlowFiveDaysAverageDataProvider,
      Provider<GetCapitalFlowMarketTodayDataUseCase> getMarketCapitalFlowTodayDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketCapitalFlowViewModel_Factory(applicationContextProvider, loginSessionHandlerProvider, getCapitalFlowFiveDaysAverageDataProvider, getMarketCapitalFlowTodayDataProvider, appSettingsHandlerProvider);
  }

  /**
   * The parameter order here and in get() is what ties each provider to its constructor argument,
   * so it must follow MarketCapitalFlowViewModel's constructor signature.
   */
  public static MarketCapitalFlowViewModel newInstance(Context applicationContext,
      LoginSessionHandler loginSessionHandler,
      GetCapitalFlowFiveDaysAverageDataUseCase getCapitalFlowFiveDaysAverageData,
      GetCapitalFlowMarketTodayDataUseCase getMarketCapitalFlowTodayData,
      AppSettingsHandler appSettingsHandler) {
    return new MarketCapitalFlowViewModel(applicationContext, loginSessionHandler, getCapitalFlowFiveDaysAverageData, getMarketCapitalFlowTodayData, appSettingsHandler);
  }
}
