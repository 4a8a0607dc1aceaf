/*
 * Registers SettingChangeUsernameViewModel with Hilt's view model support. BindsModule adds it to
 * the map of ViewModel bindings under its lazily loaded class key. KeyModule adds the same key to
 * the key set that Hilt's view model support uses.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.change_username;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingChangeUsernameViewModel_HiltModules {
  /**
   * Not instantiable; the class only groups the two nested modules.
   */
  private SettingChangeUsernameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingChangeUsernameViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingChangeUsernameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingChangeUsernameViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's value carries no information; only the presence of the key in the set matters.
      return true;
    }
  }
}
