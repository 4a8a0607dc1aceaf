/*
 * Builds MarketIndustryDownViewModel instances for Dagger from four providers: an application
 * Context, the overview stock code and overview data use cases, and an AppSettingsHandler. create
 * stores the providers, get resolves each one and forwards the values to newInstance, and
 * newInstance calls the constructor. No view model is cached, so each get returns a new one.
 */
package com.talrotia.app.utrade.feature.market.industry;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewDataUseCase;
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewStockCodeUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketIndustryDownViewModel_Factory implements Factory<MarketIndustryDownViewModel> {
  /**
   * Holding providers defers resolving each dependency until get is called.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketHkIndustryOverviewStockCodeUseCase> getStockCodesProvider;

  private final Provider<GetMarketHkIndustryOverviewDataUseCase> getStockDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketIndustryDownViewModel_Factory(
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
  public MarketIndustryDownViewModel get() {
    // Argument order mirrors the constructor, so a change there must be made here and in
    // newInstance too.
    return newInstance(applicationContextProvider.get(), getStockCodesProvider.get(), getStockDataProvider.get(), appSettingsHandlerProvider.get());
  }

  /**
   * Building the factory resolves no dependency; that waits for get.
   */
  public static MarketIndustryDownViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIndustryOverviewStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketHkIndustryOverviewDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketIndustryDownViewModel_Factory(applicationContextProvider, getStockCodesProvider, getStockDataProvider, appSettingsHandlerProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies.
   */
  public static MarketIndustryDownViewModel newInstance(Context applicationContext,
      GetMarketHkIndustryOverviewStockCodeUseCase getStockCodes,
      GetMarketHkIndustryOverviewDataUseCase getStockData,
      AppSettingsHandler appSettingsHandler) {
    return new MarketIndustryDownViewModel(applicationContext, getStockCodes, getStockData, appSettingsHandler);
  }
}
