/*
 * Holds two Dagger modules that register MainMenuViewModel with Hilt's view model maps under the
 * same lazy class key.
 */
package com.talrotia.app.utrade.feature.menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainMenuViewModel_HiltModules {
  private MainMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainMenuViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MainMenuViewModel mainMenuViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This map carries a Boolean per key, so the constant true just fills the entry; the class key
     * is what registers MainMenuViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MainMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
