/*
 * Turns KeyModule.provide() into a Factory<Boolean> for the REIT view model's key-set entry. get()
 * returns the boxed true and has no state of its own.
 */
package com.talrotia.app.utrade.feature.market.sector.reit;

import dagger.internal.Factory;

public final class MarketSectorReitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketSectorReitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketSectorReitViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single instance is built when create() first reads INSTANCE, and JVM class
   * initialisation guarantees that happens once.
   */
  private static final class InstanceHolder {
    private static final MarketSectorReitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketSectorReitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
