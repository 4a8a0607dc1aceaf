/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, where get() boxes the constant it
 * returns. create() returns a single shared instance from a nested holder class that Java
 * initializes on first access.
 */
package com.talrotia.app.utrade.feature.market.sector.adr;

import dagger.internal.Factory;

public final class MarketSectorAdrViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketSectorAdrViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory keeps no state, so every caller receives this same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketSectorAdrViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketSectorAdrViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketSectorAdrViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
