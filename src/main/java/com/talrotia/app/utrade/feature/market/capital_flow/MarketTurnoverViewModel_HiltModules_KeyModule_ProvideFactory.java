/*
 * Wraps KeyModule's constant true as a Dagger Factory<Boolean>, with get() and provide() both
 * delegating to KeyModule.provide(). The create method hands out one shared instance that a nested
 * holder class builds lazily and thread-safely on first use.
 */
package com.talrotia.app.utrade.feature.market.capital_flow;

import dagger.internal.Factory;

public final class MarketTurnoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketTurnoverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketTurnoverViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketTurnoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketTurnoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
