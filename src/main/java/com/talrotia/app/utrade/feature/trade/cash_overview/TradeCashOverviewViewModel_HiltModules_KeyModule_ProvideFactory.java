/*
 * Supplies the KeyModule marker as a Factory: get() boxes the boolean from KeyModule.provide(),
 * and create() hands out one shared instance.
 */
package com.talrotia.app.utrade.feature.trade.cash_overview;

import dagger.internal.Factory;

public final class TradeCashOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TradeCashOverviewViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TradeCashOverviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every caller gets the
   * same factory.
   */
  private static final class InstanceHolder {
    private static final TradeCashOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradeCashOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
