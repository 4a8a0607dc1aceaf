/*
 * Presents KeyModule's constant true as a Dagger Factory<Boolean>, with get() and provide() both
 * delegating to KeyModule.provide(). The create method returns one shared instance that a nested
 * holder class creates lazily and thread-safely on first access.
 */
package com.talrotia.app.utrade.feature.market.global;

import dagger.internal.Factory;

public final class MarketGlobalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketGlobalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketGlobalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketGlobalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketGlobalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
