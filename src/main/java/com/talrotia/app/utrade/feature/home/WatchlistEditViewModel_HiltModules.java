/*
 * Registers WatchlistEditViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the assisted factory into the map marked HiltViewModelAssistedMap, keyed lazily
 * by the view model class. KeyModule adds that class to the key set.
 */
package com.talrotia.app.utrade.feature.home;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WatchlistEditViewModel_HiltModules {
  private WatchlistEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the factory as Object rather than ViewModel. The map holds factories, and each view
     * model is only built after a tab is passed to create.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WatchlistEditViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(WatchlistEditViewModel.Factory assistedFactory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks that the key is present; the class key is what Hilt looks up.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WatchlistEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
