/*
 * Supplies KeyModule's true flag for MarketIndustryUpViewModel as a Dagger Factory using one
 * shared, stateless instance.
 */
package com.talrotia.app.utrade.feature.market.industry;

import dagger.internal.Factory;

public final class MarketIndustryUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide to fit Factory<Boolean>.
    return provide();
  }

  public static MarketIndustryUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class builds INSTANCE on the first create call, and class initialization makes
    // that happen only once even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketIndustryUpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketIndustryUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketIndustryUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
