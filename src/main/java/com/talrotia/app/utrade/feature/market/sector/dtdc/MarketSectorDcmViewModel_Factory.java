/*
 * Builds MarketSectorDcmViewModel objects for injection from five providers: an application
 * Context, three HK Dtdc use cases (stock code, stock data, exchange rate) and an
 * AppSettingsHandler. The providers are stored once, either through the constructor or through
 * create. Each later get resolves all five and hands them to newInstance, which calls the view
 * model constructor. Callers that already hold the objects can call newInstance directly and skip
 * the providers.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetMarketHkDtdcExchangeRateUseCase;
import com.talrotia.app.utrade.data.domain.GetMarketHkDtdcStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.GetMarketHkDtdcStockDataUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketSectorDcmViewModel_Factory implements Factory<MarketSectorDcmViewModel> {
  /**
   * Providers are kept instead of instances so each get resolves its dependencies again. Whether
   * that gives a new object or a shared one depends on how each provider is scoped.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketHkDtdcStockCodeUseCase> getStockCodeProvider;

  private final Provider<GetMarketHkDtdcStockDataUseCase> getStockDataProvider;

  private final Provider<GetMarketHkDtdcExchangeRateUseCase> getExchangeRateProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is built until get runs. Null
   * providers are not checked here and would fail only inside get.
   */
  public MarketSectorDcmViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetMarketHkDtdcStockCodeUseCase> getStockCodeProvider,
      Provider<GetMarketHkDtdcStockDataUseCase> getStockDataProvider,
      Provider<GetMarketHkDtdcExchangeRateUseCase> getExchangeRateProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getStockCodeProvider = getStockCodeProvider;
    this.getStockDataProvider = getStockDataProvider;
    this.getExchangeRateProvider = getExchangeRateProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  /**
   * Every call builds a new view model. The five providers are called left to right in constructor
   * parameter order, and one that throws stops creation before the constructor runs.
   */
  @Override
  public MarketSectorDcmViewModel get() {
    return newInstance(applicationContextProvider.get(), getStockCodeProvider.get(), getStockDataProvider.get(), getExchangeRateProvider.get(), appSettingsHandlerProvider.get());
  }

  /**
   * Static equivalent of the constructor: it returns a new factory each call and shares nothing
   * between calls.
   */
  public static MarketSectorDcmViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkDtdcStockCodeUseCase> getStockCodeProvider,
      Provider<GetMarketHkDtdcStockDataUseCase> getStockDataProvider,
      Provider<GetMarketHkDtdcExchangeRateUseCase> getExchangeRateProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketSectorDcmViewModel_Factory(applicationContextProvider, getStockCodeProvider, getStockDataProvider, getExchangeRateProvider, appSettingsHandlerProvider);
  }

  /**
   * The argument order must match the MarketSectorDcmViewModel constructor exactly, since both get
   * and direct callers create the view model only through this method.
   */
  public static MarketSectorDcmViewModel newInstance(Context applicationContext,
      GetMarketHkDtdcStockCodeUseCase getStockCode, GetMarketHkDtdcStockDataUseCase getStockData,
      GetMarketHkDtdcExchangeRateUseCase getExchangeRate, AppSettingsHandler appSettingsHandler) {
    return new MarketSectorDcmViewModel(applicationContext, getStockCode, getStockData, getExchangeRate, appSettingsHandler);
  }
}
