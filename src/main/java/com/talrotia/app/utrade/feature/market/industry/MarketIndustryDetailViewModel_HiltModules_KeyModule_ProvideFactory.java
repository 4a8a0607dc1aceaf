/*
 * Exposes KeyModule's constant true flag for MarketIndustryDetailViewModel as a Dagger Factory
 * through a single shared, stateless instance.
 */
package com.talrotia.app.utrade.feature.market.industry;

import dagger.internal.Factory;

public final class MarketIndustryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive returned by provide into a Boolean to fit Factory<Boolean>.
    return provide();
  }

  public static MarketIndustryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class delays building INSTANCE until the first create call, and JVM class
    // initialization makes that happen once even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketIndustryDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketIndustryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketIndustryDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
