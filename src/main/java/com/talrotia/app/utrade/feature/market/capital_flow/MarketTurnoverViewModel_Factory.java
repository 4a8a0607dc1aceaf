/*
 * Builds MarketTurnoverViewModel objects from a single Context provider. get() asks the provider
 * for the context and passes it to newInstance, which calls the view model's constructor.
 */
package com.talrotia.app.utrade.feature.market.capital_flow;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketTurnoverViewModel_Factory implements Factory<MarketTurnoverViewModel> {
  private final Provider<Context> applicationContextProvider;

  public MarketTurnoverViewModel_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public MarketTurnoverViewModel get() {
    return newInstance(applicationContextProvider.get());
  }

  /**
   * Keeps no state beyond the provider, so each call returns a new factory, and each get() on any
   * factory returns a new view model.
   */
  public static MarketTurnoverViewModel_Factory create(
      Provider<Context> applicationContextProvider) {
    return new MarketTurnoverViewModel_Factory(applicationContextProvider);
  }

  public static MarketTurnoverViewModel newInstance(Context applicationContext) {
    return new MarketTurnoverViewModel(applicationContext);
  }
}
