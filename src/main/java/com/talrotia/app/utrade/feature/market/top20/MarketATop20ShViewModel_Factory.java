/*
 * Builds MarketATop20ShViewModel objects for Dagger from four providers: the application Context,
 * the ShSz ranking stock-code use case, the ShSz ranking data use case and the app settings
 * handler. The constructor only stores the providers. Nothing is resolved until get(), which pulls
 * one value from each provider and passes them to newInstance, so every get() call yields a new
 * view model. The static create and newInstance let callers make the factory or build the view
 * model directly from ready values.
 */
package com.talrotia.app.utrade.feature.market.top20;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.market.shsz.GetMarketShSzStockRankingDataUseCase;
import com.talrotia.app.utrade.data.domain.market.shsz.GetMarketShSzStockRankingStockCodeUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketATop20ShViewModel_Factory implements Factory<MarketATop20ShViewModel> {
  /**
   * Providers are kept rather than their values, so each dependency is fetched only when get()
   * runs and any scoping is left to the provider itself.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketShSzStockRankingStockCodeUseCase> getStockCodesProvider;

  private final Provider<GetMarketShSzStockRankingDataUseCase> getStockDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketATop20ShViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketShSzStockRankingStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketShSzStockRankingDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getStockCodesProvider = getStockCodesProvider;
    this.getStockDataProvider = getStockDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public MarketATop20ShViewModel get() {
    // Values are fetched in the order context, stock codes, stock data, settings, matching
    // newInstance's parameters; if any provider throws, no view model is returned.
    return newInstance(applicationContextProvider.get(), getStockCodesProvider.get(), getStockDataProvider.get(), appSettingsHandlerProvider.get());
  }

  public static MarketATop20ShViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketShSzStockRankingStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketShSzStockRankingDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    // Same as calling the constructor: nothing is cached, so two calls give two factories sharing
    // the same providers.
    return new MarketATop20ShViewModel_Factory(applicationContextProvider, getStockCodesProvider, getStockDataProvider, appSettingsHandlerProvider);
  }

  public static MarketATop20ShViewModel newInstance(Context applicationContext,
      GetMarketShSzStockRankingStockCodeUseCase getStockCodes,
      GetMarketShSzStockRankingDataUseCase getStockData, AppSettingsHandler appSettingsHandler) {
    // A new object is made on every call; no instance is kept or reused here.
    return new MarketATop20ShViewModel(applicationContext, getStockCodes, getStockData, appSettingsHandler);
  }
}
