/*
 * Dagger factory for the key module's boolean binding: get() and the static provide() both forward
 * to KeyModule.provide(), and create() hands out one shared instance.
 */
package com.talrotia.app.utrade.feature.market.hk;

import dagger.internal.Factory;

public final class MarketHKViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketHKViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketHKViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the singleton until create() first touches it, and JVM class
   * initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final MarketHKViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketHKViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
