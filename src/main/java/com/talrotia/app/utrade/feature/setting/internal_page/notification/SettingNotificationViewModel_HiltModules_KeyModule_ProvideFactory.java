/*
 * Presents KeyModule.provide as a Dagger Factory of Boolean; get() and the static provide() both
 * forward to it and so return true.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.notification;

import dagger.internal.Factory;

public final class SettingNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingNotificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Held in a nested class so the one shared instance is built during class initialization, on
     * the first create() call.
     */
    private static final SettingNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
