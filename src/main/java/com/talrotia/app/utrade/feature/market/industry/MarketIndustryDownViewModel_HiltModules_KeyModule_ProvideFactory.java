/*
 * Supplies KeyModule's true flag for MarketIndustryDownViewModel as a Dagger Factory using one
 * shared, stateless instance.
 */
package com.talrotia.app.utrade.feature.market.industry;

import dagger.internal.Factory;

public final class MarketIndustryDownViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes provide's primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static MarketIndustryDownViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom creates INSTANCE lazily on first use, and class initialization guarantees
    // it is created once across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketIndustryDownViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketIndustryDownViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketIndustryDownViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
