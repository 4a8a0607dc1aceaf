/*
 * Builds MarketGlobalViewModel objects from three providers: the application Context, the forex
 * data use case and the commodities data use case. Each get() call resolves all three providers
 * and passes the results, in that order, through newInstance to the view model's constructor. The
 * static create method builds the factory from the same providers, and newInstance builds the view
 * model directly from dependencies the caller already holds.
 */
package com.talrotia.app.utrade.feature.market.global;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.market.GetMarketCommoditiesDataUseCase;
import com.talrotia.app.utrade.data.domain.market.GetMarketForexDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketGlobalViewModel_Factory implements Factory<MarketGlobalViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketForexDataUseCase> getForexDataProvider;

  private final Provider<GetMarketCommoditiesDataUseCase> getCommoditiesDataProvider;

  public MarketGlobalViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetMarketForexDataUseCase> getForexDataProvider,
      Provider<GetMarketCommoditiesDataUseCase> getCommoditiesDataProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getForexDataProvider = getForexDataProvider;
    this.getCommoditiesDataProvider = getCommoditiesDataProvider;
  }

  @Override
  public MarketGlobalViewModel get() {
    // Nothing is cached, so two get() calls give two separate view models. Each one is built from
    // whatever the providers return at that moment. An exception from any provider stops
    // construction.
    return newInstance(applicationContextProvider.get(), getForexDataProvider.get(), getCommoditiesDataProvider.get());
  }

  public static MarketGlobalViewModel_Factory create(Provider<Context> applicationContextProvider,
      Provider<GetMarketForexDataUseCase> getForexDataProvider,
      Provider<GetMarketCommoditiesDataUseCase> getCommoditiesDataProvider) {
    return new MarketGlobalViewModel_Factory(applicationContextProvider, getForexDataProvider, getCommoditiesDataProvider);
  }

  public static MarketGlobalViewModel newInstance(Context applicationContext,
      GetMarketForexDataUseCase getForexData, GetMarketCommoditiesDataUseCase getCommoditiesData) {
    return new MarketGlobalViewModel(applicationContext, getForexData, getCommoditiesData);
  }
}
