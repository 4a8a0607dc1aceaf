/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>, served through one shared
 * instance because the factory holds no state.
 */
package com.talrotia.app.utrade.feature.market.top20;

import dagger.internal.Factory;

public final class MarketTop20IntervalGainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketTop20IntervalGainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketTop20IntervalGainerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create() call, so the single instance is made lazily and thread-safely
   * under JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final MarketTop20IntervalGainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketTop20IntervalGainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
