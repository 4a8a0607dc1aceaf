/*
 * Builds MarketUsTop20NyseMarketViewModel instances for Dagger from five providers: the
 * application Context, the US ranking stock-code and stock-data use cases, the US market status
 * use case and the app settings handler. The constructor and create() only store the providers.
 * Each get() then pulls one value from every provider and passes them in a fixed order to
 * newInstance, which calls the view model constructor.
 */
package com.talrotia.app.utrade.feature.market.top20;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsRankingDataUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsRankingStockCodeUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MarketUsTop20NyseMarketViewModel_Factory implements Factory<MarketUsTop20NyseMarketViewModel> {
  // Providers are kept instead of values, so no dependency is resolved until get() builds a view
  // model.
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketUsRankingStockCodeUseCase> getStockCodesProvider;

  private final Provider<GetMarketUsRankingDataUseCase> getStockDataProvider;

  private final Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketUsTop20NyseMarketViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetMarketUsRankingStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketUsRankingDataUseCase> getStockDataProvider,
      Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getStockCodesProvider = getStockCodesProvider;
    this.getStockDataProvider = getStockDataProvider;
    this.getUsMarketStatusProvider = getUsMarketStatusProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public MarketUsTop20NyseMarketViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order; if
    // one throws, the later ones are not asked and no view model is created.
    return newInstance(applicationContextProvider.get(), getStockCodesProvider.get(), getStockDataProvider.get(), getUsMarketStatusProvider.get(), appSettingsHandlerProvider.get());
  }

  // Equivalent to the constructor: it wraps the five providers without calling any of them, so a
  // failing provider only shows up when get() runs.
  public static MarketUsTop20NyseMarketViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketUsRankingStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketUsRankingDataUseCase> getStockDataProvider,
      Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketUsTop20NyseMarketViewModel_Factory(applicationContextProvider, getStockCodesProvider, getStockDataProvider, getUsMarketStatusProvider, appSettingsHandlerProvider);
  }

  // Forwards the five values positionally to the view model constructor. Each has a distinct type,
  // so swapping, say, the stock-code and stock-data use cases here would not compile.
  public static MarketUsTop20NyseMarketViewModel newInstance(Context applicationContext,
      GetMarketUsRankingStockCodeUseCase getStockCodes, GetMarketUsRankingDataUseCase getStockData,
      GetUsMarketStatusUseCase getUsMarketStatus, AppSettingsHandler appSettingsHandler) {
    return new MarketUsTop20NyseMarketViewModel(applicationContext, getStockCodes, getStockData, getUsMarketStatus, appSettingsHandler);
  }
}
