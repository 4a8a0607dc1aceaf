/*
 * Exposes KeyModule's true marker as a Factory and boxes it on each get(); create() always returns
 * the one instance held in InstanceHolder.
 */
package com.talrotia.app.utrade.feature.trade.history;

import dagger.internal.Factory;

public final class TradeHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates to KeyModule so that the marker value is defined in one place.
    return provide();
  }

  public static TradeHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TradeHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TradeHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradeHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
