/*
 * Registers SettingMainViewModel with Hilt's view model support. BindsModule adds the view model
 * to the map of ViewModel bindings. KeyModule adds an entry under the same class key to the key
 * set. Both use LazyClassKey, which defers loading the view model class.
 */
package com.talrotia.app.utrade.feature.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingMainViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two modules and is never instantiated.
   */
  private SettingMainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingMainViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingMainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingMainViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters to the key set, so the value is a constant true.
      return true;
    }
  }
}
