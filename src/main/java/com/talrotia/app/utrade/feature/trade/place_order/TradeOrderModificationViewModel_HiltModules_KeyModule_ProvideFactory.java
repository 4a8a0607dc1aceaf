/*
 * Supplies KeyModule's constant true entry to the graph as a Factory<Boolean>. Both get() and the
 * static provide() delegate to KeyModule.provide(). create() returns one shared instance, since
 * the factory holds no state.
 */
package com.talrotia.app.utrade.feature.trade.place_order;

import dagger.internal.Factory;

public final class TradeOrderModificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TradeOrderModificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TradeOrderModificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the singleton until create() first touches it, relying on the
   * JVM's lazy, thread-safe class initialisation.
   */
  private static final class InstanceHolder {
    private static final TradeOrderModificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradeOrderModificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
