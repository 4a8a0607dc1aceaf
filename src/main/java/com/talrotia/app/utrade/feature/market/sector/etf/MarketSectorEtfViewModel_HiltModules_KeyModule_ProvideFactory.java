/*
 * Adapts KeyModule.provide to Factory<Boolean>. get boxes the result of provide, which always
 * returns true.
 */
package com.talrotia.app.utrade.feature.market.sector.etf;

import dagger.internal.Factory;

public final class MarketSectorEtfViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance held in InstanceHolder. The JVM builds it once, when that class is
   * first used.
   */
  public static MarketSectorEtfViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketSectorEtfViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketSectorEtfViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketSectorEtfViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
