/*
 * Exposes KeyModule's constant true flag for MarketUsIndustryDetailViewModel as a Dagger Factory
 * through a single shared, stateless instance.
 */
package com.talrotia.app.utrade.feature.market.industry;

import dagger.internal.Factory;

public final class MarketUsIndustryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide into a Boolean for Factory<Boolean>.
    return provide();
  }

  public static MarketUsIndustryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom delays creating INSTANCE until first use, and JVM class initialization
    // ensures it is created once across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketUsIndustryDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketUsIndustryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketUsIndustryDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
