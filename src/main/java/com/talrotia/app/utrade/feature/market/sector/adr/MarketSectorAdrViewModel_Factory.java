/*
 * Builds MarketSectorAdrViewModel instances for Dagger's object graph from four Providers, one for
 * each constructor argument. Each get() call resolves them in constructor order and hands the
 * values to newInstance, which invokes the constructor. create() wraps a set of providers into a
 * factory. newInstance can be called directly with dependencies that are already resolved.
 */
package com.talrotia.app.utrade.feature.market.sector.adr;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetMarketHkAdrStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.GetMarketHkAdrStockDataUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketSectorAdrViewModel_Factory implements Factory<MarketSectorAdrViewModel> {
  /**
   * Storing providers defers each lookup to the moment get() runs.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketHkAdrStockCodeUseCase> getStockCodeProvider;

  private final Provider<GetMarketHkAdrStockDataUseCase> getStockDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketSectorAdrViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetMarketHkAdrStockCodeUseCase> getStockCodeProvider,
      Provider<GetMarketHkAdrStockDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getStockCodeProvider = getStockCodeProvider;
    this.getStockDataProvider = getStockDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public MarketSectorAdrViewModel get() {
    // Because the providers are resolved on every call and construction uses new, each get()
    // yields a separate view model. Sharing of dependencies depends on provider scope.
    return newInstance(applicationContextProvider.get(), getStockCodeProvider.get(), getStockDataProvider.get(), appSettingsHandlerProvider.get());
  }

  /**
   * Static twin of the constructor. The argument order must match, because get() forwards values
   * positionally.
   */
  public static MarketSectorAdrViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkAdrStockCodeUseCase> getStockCodeProvider,
      Provider<GetMarketHkAdrStockDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketSectorAdrViewModel_Factory(applicationContextProvider, getStockCodeProvider, getStockDataProvider, appSettingsHandlerProvider);
  }

  /**
   * Calls the constructor with ready dependencies. get() goes through here, so argument order is
   * fixed in one place.
   */
  public static MarketSectorAdrViewModel newInstance(Context applicationContext,
      GetMarketHkAdrStockCodeUseCase getStockCode,
      GetMarketHkAdrStockDataUseCase getStockData, AppSettingsHandler appSettingsHandler) {
    return new MarketSectorAdrViewModel(applicationContext, getStockCode, getStockData, appSettingsHandler);
  }
}
