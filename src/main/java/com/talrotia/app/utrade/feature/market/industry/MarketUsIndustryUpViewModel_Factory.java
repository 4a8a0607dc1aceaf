/*
 * Builds MarketUsIndustryUpViewModel instances for Dagger's object graph from five Providers, one
 * for each constructor argument. Each get() call resolves all five in constructor order and passes
 * them to newInstance, which invokes the constructor. create() wraps a set of providers into a
 * factory. newInstance also accepts dependencies that are already resolved.
 */
package com.talrotia.app.utrade.feature.market.industry;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryOverviewDataUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryOverviewStockCodeUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketUsIndustryUpViewModel_Factory implements Factory<MarketUsIndustryUpViewModel> {
  /**
   * Providers, not values, are kept here, so each dependency is looked up per get() call and not
   * at factory construction.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketUsIndustryOverviewStockCodeUseCase> getStockCodesProvider;

  private final Provider<GetMarketUsIndustryOverviewDataUseCase> getStockDataProvider;

  private final Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketUsIndustryUpViewModel_Factory(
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
  public MarketUsIndustryUpViewModel get() {
    // Every call resolves the providers again and ends in new, so repeated get() calls produce
    // separate view models. Whether dependencies are shared depends on each provider's scope.
    return newInstance(applicationContextProvider.get(), getStockCodesProvider.get(), getStockDataProvider.get(), getUsMarketStatusProvider.get(), appSettingsHandlerProvider.get());
  }

  /**
   * Same as the constructor. The parameter order must match the field order, since get() passes
   * the values positionally.
   */
  public static MarketUsIndustryUpViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketUsIndustryOverviewStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketUsIndustryOverviewDataUseCase> getStockDataProvider,
      Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketUsIndustryUpViewModel_Factory(applicationContextProvider, getStockCodesProvider, getStockDataProvider, getUsMarketStatusProvider, appSettingsHandlerProvider);
  }

  /**
   * Calls the constructor with dependencies already in hand. get() delegates here, so argument
   * order lives in one place.
   */
  public static MarketUsIndustryUpViewModel newInstance(Context applicationContext,
      GetMarketUsIndustryOverviewStockCodeUseCase getStockCodes,
      GetMarketUsIndustryOverviewDataUseCase getStockData,
      GetUsMarketStatusUseCase getUsMarketStatus, AppSettingsHandler appSettingsHandler) {
    return new MarketUsIndustryUpViewModel(applicationContext, getStockCodes, getStockData, getUsMarketStatus, appSettingsHandler);
  }
}
