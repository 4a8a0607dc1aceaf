/*
 * Builds MarketLocalIndicesViewModel for injection from three providers: an application Context, a
 * GetMarketHkIndicesDataUseCase and an AppSettingsHandler. get() resolves them and passes the
 * values to newInstance, which calls the constructor, so each call returns a new view model.
 * create() wraps the providers, and newInstance takes ready values.
 */
package com.talrotia.app.utrade.feature.market;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndicesDataUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketLocalIndicesViewModel_Factory implements Factory<MarketLocalIndicesViewModel> {
  private final Provider<Context> applicationContextProvider;

  /**
   * Feeds the second constructor argument. MarketChinaIndicesViewModel_Factory uses a provider of
   * the same use case type.
   */
  private final Provider<GetMarketHkIndicesDataUseCase> getMarketIndicesDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketLocalIndicesViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIndicesDataUseCase> getMarketIndicesDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getMarketIndicesDataProvider = getMarketIndicesDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public MarketLocalIndicesViewModel get() {
    // The providers are read in constructor order: context, indices use case, settings handler.
    // Nothing is kept between calls.
    return newInstance(applicationContextProvider.get(), getMarketIndicesDataProvider.get(), appSettingsHandlerProvider.get());
  }

  public static MarketLocalIndicesViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIndicesDataUseCase> getMarketIndicesDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketLocalIndicesViewModel_Factory(applicationContextProvider, getMarketIndicesDataProvider, appSettingsHandlerProvider);
  }

  /**
   * Calls the constructor directly, bypassing the providers, so a view model can be made outside
   * the injection graph.
   */
  public static MarketLocalIndicesViewModel newInstance(Context applicationContext,
      GetMarketHkIndicesDataUseCase getMarketIndicesData, AppSettingsHandler appSettingsHandler) {
    return new MarketLocalIndicesViewModel(applicationContext, getMarketIndicesData, appSettingsHandler);
  }
}
