/*
 * Hands KeyModule's true key-set value to Dagger as a Boolean. get() and provide() both forward to
 * KeyModule.provide(), and create() always returns the single shared instance.
 */
package com.talrotia.app.utrade.feature.dividend;

import dagger.internal.Factory;

public final class MarketDividendStockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketDividendStockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketDividendStockViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the instance on the first create() call, and JVM class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final MarketDividendStockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketDividendStockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
