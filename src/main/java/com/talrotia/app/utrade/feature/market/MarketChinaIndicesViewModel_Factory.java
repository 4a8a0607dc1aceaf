/*
 * Builds MarketChinaIndicesViewModel for injection from three providers: an application Context, a
 * GetMarketHkIndicesDataUseCase and an AppSettingsHandler. get() resolves all three and hands them
 * to newInstance, which calls the constructor, so every call yields a new view model. create()
 * wraps the providers, and newInstance serves callers that already hold the values.
 */
package com.talrotia.app.utrade.feature.market;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndicesDataUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketChinaIndicesViewModel_Factory implements Factory<MarketChinaIndicesViewModel> {
  private final Provider<Context> applicationContextProvider;

  /**
   * Feeds the second constructor argument. MarketLocalIndicesViewModel_Factory takes a provider of
   * this same use case type.
   */
  private final Provider<GetMarketHkIndicesDataUseCase> getMarketIndicesDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketChinaIndicesViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIndicesDataUseCase> getMarketIndicesDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getMarketIndicesDataProvider = getMarketIndicesDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public MarketChinaIndicesViewModel get() {
    // The arguments follow the constructor's order: context, indices use case, settings handler.
    // Nothing is cached between calls.
    return newInstance(applicationContextProvider.get(), getMarketIndicesDataProvider.get(), appSettingsHandlerProvider.get());
  }

  public static MarketChinaIndicesViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIndicesDataUseCase> getMarketIndicesDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketChinaIndicesViewModel_Factory(applicationContextProvider, getMarketIndicesDataProvider, appSettingsHandlerProvider);
  }

  /**
   * Calls the constructor directly without touching any provider, so it can build a view model
   * outside the injection graph.
   */
  public static MarketChinaIndicesViewModel newInstance(Context applicationContext,
      GetMarketHkIndicesDataUseCase getMarketIndicesData, AppSettingsHandler appSettingsHandler) {
    return new MarketChinaIndicesViewModel(applicationContext, getMarketIndicesData, appSettingsHandler);
  }
}
