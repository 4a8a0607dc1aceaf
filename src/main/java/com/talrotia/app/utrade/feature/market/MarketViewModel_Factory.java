/*
 * Builds MarketViewModel, which takes no dependencies. The factory is a single shared instance,
 * but get() still builds a new view model on every call.
 */
package com.talrotia.app.utrade.feature.market;

import dagger.internal.Factory;

public final class MarketViewModel_Factory implements Factory<MarketViewModel> {
  @Override
  public MarketViewModel get() {
    return newInstance();
  }

  public static MarketViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketViewModel newInstance() {
    return new MarketViewModel();
  }

  /**
   * There are no providers to hold, so one instance, created on the first create() call, serves
   * all callers.
   */
  private static final class InstanceHolder {
    private static final MarketViewModel_Factory INSTANCE = new MarketViewModel_Factory();
  }
}
