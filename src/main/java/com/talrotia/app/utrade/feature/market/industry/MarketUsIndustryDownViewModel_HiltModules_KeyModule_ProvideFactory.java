/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>. get() boxes the constant returned by
 * provide(). create() returns one shared instance, kept in a nested holder class that Java
 * initializes on first access.
 */
package com.talrotia.app.utrade.feature.market.industry;

import dagger.internal.Factory;

public final class MarketUsIndustryDownViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketUsIndustryDownViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no fields, so a single instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketUsIndustryDownViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketUsIndustryDownViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketUsIndustryDownViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
