/*
 * Wraps KeyModule.provide() as a Boolean factory, so MarketChinaIndicesViewModel's key-set entry
 * resolves to true.
 */
package com.talrotia.app.utrade.feature.market;

import dagger.internal.Factory;

public final class MarketChinaIndicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketChinaIndicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketChinaIndicesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created once, by class initialization on the first create() call. The factory is stateless, so
   * the instance is shared.
   */
  private static final class InstanceHolder {
    private static final MarketChinaIndicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketChinaIndicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
