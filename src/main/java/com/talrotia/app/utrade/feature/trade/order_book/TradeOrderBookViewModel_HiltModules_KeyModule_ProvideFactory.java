/*
 * Exposes KeyModule's marker as a Factory and boxes the boolean on each get(); create() always
 * returns the single instance held in InstanceHolder.
 */
package com.talrotia.app.utrade.feature.trade.order_book;

import dagger.internal.Factory;

public final class TradeOrderBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates through provide() to KeyModule, so the value is defined in one place.
    return provide();
  }

  public static TradeOrderBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TradeOrderBookViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TradeOrderBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradeOrderBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
