/*
 * Builds MarketTop20WarrantViewModel objects on demand from four providers: an application
 * Context, a stock-code ranking use case, a ranking data use case and an AppSettingsHandler.
 * create only stores the providers and resolves none of them. Each get then resolves all four and
 * hands the values to newInstance, which calls the view model constructor in the same parameter
 * order.
 */
package com.talrotia.app.utrade.feature.market.top20;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkStockRankingDataUseCase;
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkStockRankingStockCodeUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketTop20WarrantViewModel_Factory implements Factory<MarketTop20WarrantViewModel> {
  /**
   * Providers are held rather than resolved values, so each get sees whatever each provider yields
   * at that moment, under its own scoping.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketHkStockRankingStockCodeUseCase> getStockCodesProvider;

  private final Provider<GetMarketHkStockRankingDataUseCase> getStockDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketTop20WarrantViewModel_Factory(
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
  public MarketTop20WarrantViewModel get() {
    // Each call resolves every provider again and constructs a fresh view model, so any reuse of
    // instances has to happen in the caller. If one provider throws, nothing is built and the
    // exception propagates.
    return newInstance(applicationContextProvider.get(), getStockCodesProvider.get(), getStockDataProvider.get(), appSettingsHandlerProvider.get());
  }

  public static MarketTop20WarrantViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkStockRankingStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketHkStockRankingDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketTop20WarrantViewModel_Factory(applicationContextProvider, getStockCodesProvider, getStockDataProvider, appSettingsHandlerProvider);
  }

  public static MarketTop20WarrantViewModel newInstance(Context applicationContext,
      GetMarketHkStockRankingStockCodeUseCase getStockCodes,
      GetMarketHkStockRankingDataUseCase getStockData, AppSettingsHandler appSettingsHandler) {
    // No null checks are made here, so whatever the providers yielded reaches the constructor
    // unchanged.
    return new MarketTop20WarrantViewModel(applicationContext, getStockCodes, getStockData, appSettingsHandler);
  }
}
