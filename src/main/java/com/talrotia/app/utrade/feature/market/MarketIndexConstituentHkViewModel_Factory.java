/*
 * Builds MarketIndexConstituentHkViewModel for injection from four providers: an application
 * Context, a use case for index constituent stock codes, a use case for stock data, and an
 * AppSettingsHandler. get() resolves each provider in turn and passes the values to newInstance,
 * which calls the constructor, so every call gives a new view model. create() builds the factory
 * from providers, and newInstance lets callers pass ready values directly.
 */
package com.talrotia.app.utrade.feature.market;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetMarketHkIndexConstituentStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.GetMarketHkStockDataUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketIndexConstituentHkViewModel_Factory implements Factory<MarketIndexConstituentHkViewModel> {
  private final Provider<Context> applicationContextProvider;

  /**
   * Feeds the second constructor argument, which is the constituent stock code use case.
   */
  private final Provider<GetMarketHkIndexConstituentStockCodeUseCase> getMarketHkIndexConstituentStockCodeProvider;

  /**
   * Feeds the third constructor argument, which is the stock data use case. Its position must stay
   * after the stock code use case.
   */
  private final Provider<GetMarketHkStockDataUseCase> getMarketHkStockDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketIndexConstituentHkViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIndexConstituentStockCodeUseCase> getMarketHkIndexConstituentStockCodeProvider,
      Provider<GetMarketHkStockDataUseCase> getMarketHkStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getMarketHkIndexConstituentStockCodeProvider = getMarketHkIndexConstituentStockCodeProvider;
    this.getMarketHkStockDataProvider = getMarketHkStockDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public MarketIndexConstituentHkViewModel get() {
    // All four providers are queried on each call, in constructor order. No view model or
    // dependency is held between calls.
    return newInstance(applicationContextProvider.get(), getMarketHkIndexConstituentStockCodeProvider.get(), getMarketHkStockDataProvider.get(), appSettingsHandlerProvider.get());
  }

  public static MarketIndexConstituentHkViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIndexConstituentStockCodeUseCase> getMarketHkIndexConstituentStockCodeProvider,
      Provider<GetMarketHkStockDataUseCase> getMarketHkStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketIndexConstituentHkViewModel_Factory(applicationContextProvider, getMarketHkIndexConstituentStockCodeProvider, getMarketHkStockDataProvider, appSettingsHandlerProvider);
  }

  /**
   * Calls the constructor directly, without providers. The parameter order must match the
   * constructor exactly; the two use cases have different types, so a swap would not compile.
   */
  public static MarketIndexConstituentHkViewModel newInstance(Context applicationContext,
      GetMarketHkIndexConstituentStockCodeUseCase getMarketHkIndexConstituentStockCode,
      GetMarketHkStockDataUseCase getMarketHkStockData,
      AppSettingsHandler appSettingsHandler) {
    return new MarketIndexConstituentHkViewModel(applicationContext, getMarketHkIndexConstituentStockCode, getMarketHkStockData, appSettingsHandler);
  }
}
