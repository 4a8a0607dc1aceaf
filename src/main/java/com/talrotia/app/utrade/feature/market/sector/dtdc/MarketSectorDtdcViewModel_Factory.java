/*
 * Builds MarketSectorDtdcViewModel objects for injection from the same five dependencies as the
 * Dcm factory: an application Context, the HK Dtdc stock code, stock data and exchange rate use
 * cases, and an AppSettingsHandler. The constructor or create captures the providers without
 * calling them. get resolves them in parameter order and passes the results to newInstance, which
 * is the only place the view model constructor is called.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetMarketHkDtdcExchangeRateUseCase;
import com.talrotia.app.utrade.data.domain.GetMarketHkDtdcStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.GetMarketHkDtdcStockDataUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketSectorDtdcViewModel_Factory implements Factory<MarketSectorDtdcViewModel> {
  /**
   * Providers are stored instead of objects, so every get asks for its dependencies again. The
   * provider's scoping decides whether each call returns a new object or a shared one.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketHkDtdcStockCodeUseCase> getStockCodeProvider;

  private final Provider<GetMarketHkDtdcStockDataUseCase> getStockDataProvider;

  private final Provider<GetMarketHkDtdcExchangeRateUseCase> getExchangeRateProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  /**
   * No provider is called and no null check is made here, so a missing provider shows up only when
   * get runs.
   */
  public MarketSectorDtdcViewModel_Factory(Provider<Context> applicationContextProvider,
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
   * Returns a new view model on each call. The providers run left to right, and an exception from
   * any of them propagates before the constructor is reached.
   */
  @Override
  public MarketSectorDtdcViewModel get() {
    return newInstance(applicationContextProvider.get(), getStockCodeProvider.get(), getStockDataProvider.get(), getExchangeRateProvider.get(), appSettingsHandlerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor; each call creates a separate factory.
   */
  public static MarketSectorDtdcViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkDtdcStockCodeUseCase> getStockCodeProvider,
      Provider<GetMarketHkDtdcStockDataUseCase> getStockDataProvider,
      Provider<GetMarketHkDtdcExchangeRateUseCase> getExchangeRateProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketSectorDtdcViewModel_Factory(applicationContextProvider, getStockCodeProvider, getStockDataProvider, getExchangeRateProvider, appSettingsHandlerProvider);
  }

  /**
   * The parameter order must stay aligned with the MarketSectorDtdcViewModel constructor.
   * Reordering the dependencies there requires the same change here and in get.
   */
  public static MarketSectorDtdcViewModel newInstance(Context applicationContext,
      GetMarketHkDtdcStockCodeUseCase getStockCode, GetMarketHkDtdcStockDataUseCase getStockData,
      GetMarketHkDtdcExchangeRateUseCase getExchangeRate, AppSettingsHandler appSettingsHandler) {
    return new MarketSectorDtdcViewModel(applicationContext, getStockCode, getStockData, getExchangeRate, appSettingsHandler);
  }
}
