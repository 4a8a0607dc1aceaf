/*
 * Supplies KeyModule.provide as a Dagger Factory of Boolean. create hands out a single shared
 * instance, held by InstanceHolder, because the factory keeps no state.
 */
package com.talrotia.app.utrade.feature.index_bar;

import dagger.internal.Factory;

public final class IndexBarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IndexBarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IndexBarViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access, so the instance is created lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final IndexBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IndexBarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
