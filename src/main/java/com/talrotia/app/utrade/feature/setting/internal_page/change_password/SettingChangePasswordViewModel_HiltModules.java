/*
 * Registers SettingChangePasswordViewModel with Hilt's view model support. BindsModule puts it
 * into the map of ViewModel bindings under its lazily loaded class key. KeyModule adds the same
 * key to the key set that Hilt's view model support uses.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.change_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingChangePasswordViewModel_HiltModules {
  /**
   * Not instantiable; the class only groups the two nested modules.
   */
  private SettingChangePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingChangePasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingChangePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingChangePasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters, so the value is a constant true.
      return true;
    }
  }
}
