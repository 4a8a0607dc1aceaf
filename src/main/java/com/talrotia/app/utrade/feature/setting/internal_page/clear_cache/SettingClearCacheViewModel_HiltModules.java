/*
 * Registers SettingClearCacheViewModel with Hilt's view model lookup through two Dagger modules,
 * both keyed lazily by the view model class. BindsModule puts the instance into the
 * HiltViewModelMap as a ViewModel, and KeyModule adds the class to the matching key set.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.clear_cache;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingClearCacheViewModel_HiltModules {
  private SettingClearCacheViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @LazyClassKey(SettingClearCacheViewModel.class)
    @HiltViewModelMap
    @Binds
    public abstract ViewModel binds(SettingClearCacheViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @LazyClassKey(SettingClearCacheViewModel.class)
    @HiltViewModelMap.KeySet
    @Provides
    public static boolean provide() {
      // The value is a fixed true; the entry's purpose is to record the class key in the key set.
      return true;
    }
  }
}
