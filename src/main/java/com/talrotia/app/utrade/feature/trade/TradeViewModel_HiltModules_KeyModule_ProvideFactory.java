/*
 * Turns KeyModule.provide into a Dagger Factory of Boolean, with get() and the static provide()
 * both returning true.
 */
package com.talrotia.app.utrade.feature.trade;

import dagger.internal.Factory;

public final class TradeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TradeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TradeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, during initialization of the holder class on the first create() call.
     */
    private static final TradeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
