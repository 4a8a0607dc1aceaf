/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, with get() boxing its constant.
 * create() hands out one shared instance, held in a nested holder class that Java initializes on
 * first use.
 */
package com.talrotia.app.utrade.feature.market.industry;

import dagger.internal.Factory;

public final class MarketUsIndustryUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketUsIndustryUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Having no fields, the factory can return this one instance to every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketUsIndustryUpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketUsIndustryUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketUsIndustryUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
