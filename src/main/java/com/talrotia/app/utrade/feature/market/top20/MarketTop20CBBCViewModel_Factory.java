/*
 * Builds MarketTop20CBBCViewModel objects for Dagger from four providers: the application Context,
 * the Hk ranking stock-code use case, the Hk ranking data use case and the app settings handler.
 * The constructor only stores the providers. Nothing is resolved until get(), which pulls one
 * value from each provider and passes them to newInstance, so every get() call yields a new view
 * model. The static create and newInstance let callers make the factory or build the view model
 * directly from ready values.
 */
package com.talrotia.app.utrade.feature.market.top20;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkStockRankingDataUseCase;
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkStockRankingStockCodeUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketTop20CBBCViewModel_Factory implements Factory<MarketTop20CBBCViewModel> {
  /**
   * Providers are kept rather than their values, so each dependency is fetched only when get()
   * runs and any scoping is left to the provider itself.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketHkStockRankingStockCodeUseCase> getStockCodesProvider;

  private final Provider<GetMarketHkStockRankingDataUseCase> getStockDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketTop20CBBCViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkStockRankingStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketHkStockRankingDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getStockCodesProvider = getStockCodesProvider;
    this.getStockDataProvider = getStockDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public MarketTop20CBBCViewModel get() {
    // Values are fetched in the order context, stock codes, stock data, settings, matching
    // newInstance's parameters; if any provider throws, no view model is returned.
    return newInstance(applicationContextProvider.get(), getStockCodesProvider.get(), getStockDataProvider.get(), appSettingsHandlerProvider.get());
  }

  public static MarketTop20CBBCViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkStockRankingStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketHkStockRankingDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    // Same as calling the constructor: nothing is cached, so two calls give two factories sharing
    // the same providers.
    return new MarketTop20CBBCViewModel_Factory(applicationContextProvider, getStockCodesProvider, getStockDataProvider, appSettingsHandlerProvider);
  }

  public static MarketTop20CBBCViewModel newInstance(Context applicationContext,
      GetMarketHkStockRankingStockCodeUseCase getStockCodes,
      GetMarketHkStockRankingDataUseCase getStockData, AppSettingsHandler appSettingsHandler) {
    // A new object is made on every call; no instance is kept or reused here.
    return new MarketTop20CBBCViewModel(applicationContext, getStockCodes, getStockData, appSettingsHandler);
  }
}
