/*
 * Builds MarketTop20IntervalGainerViewModel objects for Dagger from three providers: the
 * application Context, the Hk interval-gainer data use case and the app settings handler. The
 * constructor only stores the providers. Nothing is resolved until get(), which pulls one value
 * from each provider and passes them to newInstance, so every get() call yields a new view model.
 * The static create and newInstance let callers make the factory or build the view model directly
 * from ready values.
 */
package com.talrotia.app.utrade.feature.market.top20;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetMarketHkStockIntervalGainerDataUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketTop20IntervalGainerViewModel_Factory implements Factory<MarketTop20IntervalGainerViewModel> {
  /**
   * Providers are kept rather than their values, so each dependency is fetched only when get()
   * runs and any scoping is left to the provider itself.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketHkStockIntervalGainerDataUseCase> getMarketHkIntervalGainerDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketTop20IntervalGainerViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkStockIntervalGainerDataUseCase> getMarketHkIntervalGainerDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getMarketHkIntervalGainerDataProvider = getMarketHkIntervalGainerDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public MarketTop20IntervalGainerViewModel get() {
    // Values are fetched in the order context, interval-gainer data, settings, matching
    // newInstance's parameters; if any provider throws, no view model is returned.
    return newInstance(applicationContextProvider.get(), getMarketHkIntervalGainerDataProvider.get(), appSettingsHandlerProvider.get());
  }

  public static MarketTop20IntervalGainerViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkStockIntervalGainerDataUseCase> getMarketHkIntervalGainerDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketTop20IntervalGainerViewModel_Factory(applicationContextProvider, getMarketHkIntervalGainerDataProvider, appSettingsHandlerProvider);
  }

  public static MarketTop20IntervalGainerViewModel newInstance(Context applicationContext,
      GetMarketHkStockIntervalGainerDataUseCase getMarketHkIntervalGainerData,
      AppSettingsHandler appSettingsHandler) {
    // A new object is made on every call; no instance is kept or reused here.
    return new MarketTop20IntervalGainerViewModel(applicationContext, getMarketHkIntervalGainerData, appSettingsHandler);
  }
}
