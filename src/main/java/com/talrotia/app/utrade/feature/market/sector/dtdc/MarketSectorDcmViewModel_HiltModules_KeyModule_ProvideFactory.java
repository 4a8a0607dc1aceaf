/*
 * Wraps KeyModule.provide as a Factory<Boolean>. get boxes the result of provide, which always
 * yields true.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc;

import dagger.internal.Factory;

public final class MarketSectorDcmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, created when InstanceHolder is first loaded. Class initialization
   * runs only once, so concurrent callers get the same object.
   */
  public static MarketSectorDcmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketSectorDcmViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketSectorDcmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketSectorDcmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
