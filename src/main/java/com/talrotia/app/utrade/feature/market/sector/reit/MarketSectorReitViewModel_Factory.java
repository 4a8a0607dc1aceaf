/*
 * Builds MarketSectorReitViewModel objects for injection from four providers: an application
 * Context, the REIT stock code use case, the HK stock data use case and AppSettingsHandler. get()
 * resolves each provider and passes the results to newInstance, which alone calls the view model
 * constructor. create() builds the factory from providers, while newInstance serves callers that
 * already have the dependencies.
 */
package com.talrotia.app.utrade.feature.market.sector.reit;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetMarketHkStockDataUseCase;
import com.talrotia.app.utrade.data.domain.GetReitStockCodeUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketSectorReitViewModel_Factory implements Factory<MarketSectorReitViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetReitStockCodeUseCase> getReitStockCodesProvider;

  private final Provider<GetMarketHkStockDataUseCase> getMarketHkStockDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  /**
   * Keeps the providers unresolved, so creating the factory triggers no dependency lookup.
   */
  public MarketSectorReitViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetReitStockCodeUseCase> getReitStockCodesProvider,
      Provider<GetMarketHkStockDataUseCase> getMarketHkStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getReitStockCodesProvider = getReitStockCodesProvider;
    this.getMarketHkStockDataProvider = getMarketHkStockDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  /**
   * Each call pulls fresh values from all four providers and builds a separate view model. The
   * argument order must match the constructor, and any constructor change must be copied to the
   * fields, create() and newInstance.
   */
  @Override
  public MarketSectorReitViewModel get() {
    return newInstance(applicationContextProvider.get(), getReitStockCodesProvider.get(), getMarketHkStockDataProvider.get(), appSettingsHandlerProvider.get());
  }

  public static MarketSectorReitViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetReitStockCodeUseCase> getReitStockCodesProvider,
      Provider<GetMarketHkStockDataUseCase> getMarketHkStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketSectorReitViewModel_Factory(applicationContextProvider, getReitStockCodesProvider, getMarketHkStockDataProvider, appSettingsHandlerProvider);
  }

  public static MarketSectorReitViewModel newInstance(Context applicationContext,
      GetReitStockCodeUseCase getReitStockCodes, GetMarketHkStockDataUseCase getMarketHkStockData,
      AppSettingsHandler appSettingsHandler) {
    return new MarketSectorReitViewModel(applicationContext, getReitStockCodes, getMarketHkStockData, appSettingsHandler);
  }
}
