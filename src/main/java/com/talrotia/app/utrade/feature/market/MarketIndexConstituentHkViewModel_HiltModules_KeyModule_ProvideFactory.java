/*
 * Wraps KeyModule.provide() as a Boolean factory, so the key-set entry for
 * MarketIndexConstituentHkViewModel resolves to true.
 */
package com.talrotia.app.utrade.feature.market;

import dagger.internal.Factory;

public final class MarketIndexConstituentHkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketIndexConstituentHkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketIndexConstituentHkViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization on the first create() call makes the single instance, which is shared
   * because the factory holds no state.
   */
  private static final class InstanceHolder {
    private static final MarketIndexConstituentHkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketIndexConstituentHkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
