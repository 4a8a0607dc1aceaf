/*
 * Hooks SettingNotificationViewModel into Hilt's view model lookup with two Dagger modules keyed
 * lazily by its class. BindsModule maps the class to the instance, typed as ViewModel, in the
 * HiltViewModelMap, and KeyModule puts the same class into the HiltViewModelMap key set.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingNotificationViewModel_HiltModules {
  private SettingNotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @LazyClassKey(SettingNotificationViewModel.class)
    @HiltViewModelMap
    @Binds
    public abstract ViewModel binds(SettingNotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @LazyClassKey(SettingNotificationViewModel.class)
    @HiltViewModelMap.KeySet
    @Provides
    public static boolean provide() {
      // A constant true: the map entry exists so that the class key appears in the key set.
      return true;
    }
  }
}
