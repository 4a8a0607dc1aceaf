/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. A single shared instance serves all
 * callers.
 */
package com.talrotia.app.utrade.feature.setting;

import dagger.internal.Factory;

public final class SettingMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same singleton every time; the factory holds no state, so sharing it has no
    // effect on results.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingMainViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely the first time
     * InstanceHolder is accessed, which happens through create.
     */
    private static final SettingMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
