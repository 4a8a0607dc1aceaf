/*
 * Exposes the key-set entry for StockScreenerViewModel as a Factory of Boolean whose get always
 * returns true through KeyModule.provide. Being stateless, it is created once in InstanceHolder,
 * and create hands back that same object.
 */
package com.talrotia.app.utrade.feature.screener;

import dagger.internal.Factory;

public final class StockScreenerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StockScreenerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StockScreenerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StockScreenerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StockScreenerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
