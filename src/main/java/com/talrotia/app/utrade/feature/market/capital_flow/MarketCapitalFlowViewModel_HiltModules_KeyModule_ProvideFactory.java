/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>, with get() and provide() both
 * delegating to KeyModule.provide(). The create method returns one shared instance held in a
 * nested holder class, which the JVM initializes once, thread-safely, on first access.
 */
package com.talrotia.app.utrade.feature.market.capital_flow;

import dagger.internal.Factory;

public final class MarketCapitalFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketCapitalFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketCapitalFlowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketCapitalFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketCapitalFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
