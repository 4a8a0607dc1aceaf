/*
 * Presents KeyModule.provide as a Factory<Boolean>. get boxes provide's result, which is always
 * true.
 */
package com.talrotia.app.utrade.feature.market.sector.etf;

import dagger.internal.Factory;

public final class MarketSectorLipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Gives every caller the same instance from InstanceHolder. It is built once, during the
   * holder's class initialization on first use.
   */
  public static MarketSectorLipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketSectorLipViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketSectorLipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketSectorLipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
