/*
 * Exposes KeyModule.provide as a Factory<Boolean>. get boxes provide's result, which always comes
 * back true.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc;

import dagger.internal.Factory;

public final class MarketSectorDtdcViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands out a single instance held in InstanceHolder. It is built once, when the holder class is
   * initialized on first use, and then shared by all callers.
   */
  public static MarketSectorDtdcViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketSectorDtdcViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketSectorDtdcViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketSectorDtdcViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
