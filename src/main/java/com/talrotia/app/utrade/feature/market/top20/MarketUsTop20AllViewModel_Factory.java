/*
 * Creates MarketUsTop20AllViewModel objects from five providers: an application Context, the US
 * ranking stock-code and ranking-data use cases, the US market status use case and an
 * AppSettingsHandler. create stores the providers without resolving any. get resolves them all on
 * each call and passes the values through newInstance to the view model constructor in declaration
 * order.
 */
package com.talrotia.app.utrade.feature.market.top20;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsRankingDataUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsRankingStockCodeUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketUsTop20AllViewModel_Factory implements Factory<MarketUsTop20AllViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketUsRankingStockCodeUseCase> getStockCodesProvider;

  private final Provider<GetMarketUsRankingDataUseCase> getStockDataProvider;

  /**
   * The warrant factory has no counterpart to this market-status dependency. Adding a constructor
   * parameter means changing the field, the constructor, create, get and newInstance together,
   * keeping one order across all of them.
   */
  private final Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketUsTop20AllViewModel_Factory(
      Provider<Context> applicationContextProvider,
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
  public MarketUsTop20AllViewModel get() {
    // Each call produces a fresh view model and queries every provider again. An exception from
    // any provider stops construction and propagates to the caller.
    return newInstance(applicationContextProvider.get(), getStockCodesProvider.get(), getStockDataProvider.get(), getUsMarketStatusProvider.get(), appSettingsHandlerProvider.get());
  }

  public static MarketUsTop20AllViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketUsRankingStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketUsRankingDataUseCase> getStockDataProvider,
      Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketUsTop20AllViewModel_Factory(applicationContextProvider, getStockCodesProvider, getStockDataProvider, getUsMarketStatusProvider, appSettingsHandlerProvider);
  }

  public static MarketUsTop20AllViewModel newInstance(Context applicationContext,
      GetMarketUsRankingStockCodeUseCase getStockCodes,
      GetMarketUsRankingDataUseCase getStockData, GetUsMarketStatusUseCase getUsMarketStatus,
      AppSettingsHandler appSettingsHandler) {
    // Arguments pass through unchecked, so a null from a provider reaches the view model as is.
    return new MarketUsTop20AllViewModel(applicationContext, getStockCodes, getStockData, getUsMarketStatus, appSettingsHandler);
  }
}
