/*
 * Factory<Boolean> for the key-set marker of MarketUsTop20NasdaqViewModel. get and provide both
 * forward to KeyModule.provide, so the value is always true.
 */
package com.talrotia.app.utrade.feature.market.top20;

import dagger.internal.Factory;

public final class MarketUsTop20NasdaqViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketUsTop20NasdaqViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared stateless instance, built lazily when InstanceHolder is first
    // initialised.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketUsTop20NasdaqViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketUsTop20NasdaqViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketUsTop20NasdaqViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
