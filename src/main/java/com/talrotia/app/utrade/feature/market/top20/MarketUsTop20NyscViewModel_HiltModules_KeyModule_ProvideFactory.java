/*
 * Supplies Dagger with the Boolean key-set value for the top-20 NYSC view model: get() and the
 * static provide() both forward to MarketUsTop20NyscViewModel_HiltModules.KeyModule.provide(), and
 * create() returns one shared factory instance.
 */
package com.talrotia.app.utrade.feature.market.top20;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketUsTop20NyscViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketUsTop20NyscViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketUsTop20NyscViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder only when INSTANCE is first read, so the single factory is
  // built on the first create() call and never again.
  private static final class InstanceHolder {
    private static final MarketUsTop20NyscViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketUsTop20NyscViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
