/*
 * Adapts KeyModule.provide() to a Factory<Boolean> for the SHSZ view model's key-set entry. Every
 * call returns the same boxed true.
 */
package com.talrotia.app.utrade.feature.market.shsz;

import dagger.internal.Factory;

public final class MarketSHSZViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketSHSZViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketSHSZViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom builds the single factory instance on the first create() call, and JVM class
   * initialisation makes that safe across threads.
   */
  private static final class InstanceHolder {
    private static final MarketSHSZViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketSHSZViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
