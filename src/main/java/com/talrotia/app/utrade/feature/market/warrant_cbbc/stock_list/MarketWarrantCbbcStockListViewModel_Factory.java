/*
 * Builds MarketWarrantCbbcStockListViewModel for Dagger from six providers: a Context, the market
 * underlying-data use case, two quote use cases for warrant and CBBC stock codes and stock data,
 * app settings and a VolatileUiStateHandler. The constructor and create() only store providers.
 * get() resolves each provider once and passes the results by position to newInstance, which
 * invokes the view model's constructor. The provider fields, constructor parameters and call
 * arguments share one order, so any new dependency has to be added at the same position in all of
 * them.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.market.hk.warrant_cbbc.GetMarketUnderlyingDataUseCase;
import com.talrotia.app.utrade.data.domain.quote.warrant_cbbc.GetQuoteWarrantCbbcStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.quote.warrant_cbbc.GetQuoteWarrantCbbcStockDataUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;
import com.talrotia.app.utrade.util.ui.VolatileUiStateHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketWarrantCbbcStockListViewModel_Factory implements Factory<MarketWarrantCbbcStockListViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketUnderlyingDataUseCase> getUnderlyingDataProvider;

  /**
   * The code and data use cases come from separate providers and are passed as separate arguments,
   * with the code use case first.
   */
  private final Provider<GetQuoteWarrantCbbcStockCodeUseCase> getQuoteWarrantCbbcStockCodeProvider;

  private final Provider<GetQuoteWarrantCbbcStockDataUseCase> getQuoteWarrantCbbcStockDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  private final Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider;

  public MarketWarrantCbbcStockListViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketUnderlyingDataUseCase> getUnderlyingDataProvider,
      Provider<GetQuoteWarrantCbbcStockCodeUseCase> getQuoteWarrantCbbcStockCodeProvider,
      Provider<GetQuoteWarrantCbbcStockDataUseCase> getQuoteWarrantCbbcStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider) {
    // The providers are stored, not called, so dependency lookup waits until get().
    this.applicationContextProvider = applicationContextProvider;
    this.getUnderlyingDataProvider = getUnderlyingDataProvider;
    this.getQuoteWarrantCbbcStockCodeProvider = getQuoteWarrantCbbcStockCodeProvider;
    this.getQuoteWarrantCbbcStockDataProvider = getQuoteWarrantCbbcStockDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
    this.volatileUiStateHandlerProvider = volatileUiStateHandlerProvider;
  }

  @Override
  public MarketWarrantCbbcStockListViewModel get() {
    // Pulls one value from every provider per call, left to right, and returns a new view model
    // each time; a failing provider stops construction before the constructor runs.
    return newInstance(applicationContextProvider.get(), getUnderlyingDataProvider.get(), getQuoteWarrantCbbcStockCodeProvider.get(), getQuoteWarrantCbbcStockDataProvider.get(), appSettingsHandlerProvider.get(), volatileUiStateHandlerProvider.get());
  }

  /**
   * Only captures the providers; unlike the holder-based key factories, this returns a new factory
   * object on each call.
   */
  public static MarketWarrantCbbcStockListViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketUnderlyingDataUseCase> getUnderlyingDataProvider,
      Provider<GetQuoteWarrantCbbcStockCodeUseCase> getQuoteWarrantCbbcStockCodeProvider,
      Provider<GetQuoteWarrantCbbcStockDataUseCase> getQuoteWarrantCbbcStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider) {
    return new MarketWarrantCbbcStockListViewModel_Factory(applicationContextProvider, getUnderlyingDataProvider, getQuoteWarrantCbbcStockCodeProvider, getQuoteWarrantCbbcStockDataProvider, appSettingsHandlerProvider, volatileUiStateHandlerProvider);
  }

  /**
   * A direct construction path that needs no providers; the parameters pass through in their
   * declared order.
   */
  public static MarketWarrantCbbcStockListViewModel newInstance(Context applicationContext,
      GetMarketUnderlyingDataUseCase getUnderlyingData,
      GetQuoteWarrantCbbcStockCodeUseCase getQuoteWarrantCbbcStockCode,
      GetQuoteWarrantCbbcStockDataUseCase getQuoteWarrantCbbcStockData,
      AppSettingsHandler appSettingsHandler, VolatileUiStateHandler volatileUiStateHandler) {
    return new MarketWarrantCbbcStockListViewModel(applicationContext, getUnderlyingData, getQuoteWarrantCbbcStockCode, getQuoteWarrantCbbcStockData, appSettingsHandler, volatileUiStateHandler);
  }
}
