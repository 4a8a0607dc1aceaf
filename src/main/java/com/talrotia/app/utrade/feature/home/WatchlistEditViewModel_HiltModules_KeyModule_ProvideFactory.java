/*
 * Wraps KeyModule.provide as a Factory<Boolean>, so both get and the static provide return true. A
 * single instance, held in a nested class, serves every create call.
 */
package com.talrotia.app.utrade.feature.home;

import dagger.internal.Factory;

public final class WatchlistEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WatchlistEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WatchlistEditViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is built once, the first time
   * create runs.
   */
  private static final class InstanceHolder {
    private static final WatchlistEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchlistEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
