/*
 * Wraps the change-password KeyModule.provide call as a stateless Dagger Factory of Boolean. One
 * instance is shared by all callers.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.change_password;

import dagger.internal.Factory;

public final class SettingChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance, because the factory keeps no state of its own.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingChangePasswordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM initializes this field lazily and thread-safely the first time
     * InstanceHolder is accessed, which happens through create.
     */
    private static final SettingChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
