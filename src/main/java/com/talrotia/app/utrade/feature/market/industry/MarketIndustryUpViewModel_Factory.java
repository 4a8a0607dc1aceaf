/*
 * Builds MarketIndustryUpViewModel instances for Dagger from four providers: an application
 * Context, the overview stock code and overview data use cases, and an AppSettingsHandler. create
 * stores the providers, get resolves each and passes the values to newInstance, and newInstance
 * calls the constructor. The factory keeps no view model, so every get returns a new one.
 */
package com.talrotia.app.utrade.feature.market.industry;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewDataUseCase;
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewStockCodeUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketIndustryUpViewModel_Factory implements Factory<MarketIndustryUpViewModel> {
  /**
   * Providers are kept so dependencies are resolved per get call, not when the factory is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketHkIndustryOverviewStockCodeUseCase> getStockCodesProvider;

  private final Provider<GetMarketHkIndustryOverviewDataUseCase> getStockDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketIndustryUpViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIndustryOverviewStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketHkIndustryOverviewDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getStockCodesProvider = getStockCodesProvider;
    this.getStockDataProvider = getStockDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public MarketIndustryUpViewModel get() {
    // The argument order must match the constructor; change this call and newInstance together.
    return newInstance(applicationContextProvider.get(), getStockCodesProvider.get(), getStockDataProvider.get(), appSettingsHandlerProvider.get());
  }

  /**
   * Stores the providers without calling any of them.
   */
  public static MarketIndustryUpViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIndustryOverviewStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketHkIndustryOverviewDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketIndustryUpViewModel_Factory(applicationContextProvider, getStockCodesProvider, getStockDataProvider, appSettingsHandlerProvider);
  }

  /**
   * Constructs the view model directly from dependencies the caller already holds.
   */
  public static MarketIndustryUpViewModel newInstance(Context applicationContext,
      GetMarketHkIndustryOverviewStockCodeUseCase getStockCodes,
      GetMarketHkIndustryOverviewDataUseCase getStockData,
      AppSettingsHandler appSettingsHandler) {
    return new MarketIndustryUpViewModel(applicationContext, getStockCodes, getStockData, appSettingsHandler);
  }
}
