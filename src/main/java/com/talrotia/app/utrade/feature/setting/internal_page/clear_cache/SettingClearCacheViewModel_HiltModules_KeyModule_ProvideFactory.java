/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so get() and the static provide() both
 * return that module method's value, which is true.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.clear_cache;

import dagger.internal.Factory;

public final class SettingClearCacheViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingClearCacheViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingClearCacheViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization builds this single instance once, on the first create() call, and
   * every later call returns the same object.
   */
  private static final class InstanceHolder {
    private static final SettingClearCacheViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingClearCacheViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
