/*
 * Builds MarketUsIndustryDownViewModel instances for Dagger's object graph. The factory keeps one
 * Provider for each constructor argument. Each get() call asks all five providers for their
 * values, in constructor order, and hands them to newInstance, which calls the constructor.
 * create() builds a factory from a set of providers. newInstance can also be called on its own
 * with dependencies that are already resolved.
 */
package com.talrotia.app.utrade.feature.market.industry;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryOverviewDataUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryOverviewStockCodeUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketUsIndustryDownViewModel_Factory implements Factory<MarketUsIndustryDownViewModel> {
  /**
   * Providers are stored instead of resolved values, so each dependency is looked up when get()
   * runs rather than when the factory is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketUsIndustryOverviewStockCodeUseCase> getStockCodesProvider;

  private final Provider<GetMarketUsIndustryOverviewDataUseCase> getStockDataProvider;

  private final Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketUsIndustryDownViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketUsIndustryOverviewStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketUsIndustryOverviewDataUseCase> getStockDataProvider,
      Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getStockCodesProvider = getStockCodesProvider;
    this.getStockDataProvider = getStockDataProvider;
    this.getUsMarketStatusProvider = getUsMarketStatusProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public MarketUsIndustryDownViewModel get() {
    // The providers are resolved on every call and newInstance always uses new, so two get() calls
    // return two distinct view models. Whether their dependencies are shared depends on how each
    // provider is scoped.
    return newInstance(applicationContextProvider.get(), getStockCodesProvider.get(), getStockDataProvider.get(), getUsMarketStatusProvider.get(), appSettingsHandlerProvider.get());
  }

  /**
   * Static equivalent of the constructor. Arguments must come in the same order as the fields,
   * because get() forwards them positionally to newInstance.
   */
  public static MarketUsIndustryDownViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketUsIndustryOverviewStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketUsIndustryOverviewDataUseCase> getStockDataProvider,
      Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketUsIndustryDownViewModel_Factory(applicationContextProvider, getStockCodesProvider, getStockDataProvider, getUsMarketStatusProvider, appSettingsHandlerProvider);
  }

  /**
   * Direct constructor call with dependencies already in hand. get() routes through here, so the
   * argument order is defined in one place.
   */
  public static MarketUsIndustryDownViewModel newInstance(Context applicationContext,
      GetMarketUsIndustryOverviewStockCodeUseCase getStockCodes,
      GetMarketUsIndustryOverviewDataUseCase getStockData,
      GetUsMarketStatusUseCase getUsMarketStatus, AppSettingsHandler appSettingsHandler) {
    return new MarketUsIndustryDownViewModel(applicationContext, getStockCodes, getStockData, getUsMarketStatus, appSettingsHandler);
  }
}
