/*
 * Registers IndexBarViewModel with Hilt, both halves keyed by the same class. BindsModule binds
 * the injected instance into the view model map as a ViewModel, and KeyModule adds the class key
 * to the key set.
 */
package com.talrotia.app.utrade.feature.index_bar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IndexBarViewModel_HiltModules {
  private IndexBarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IndexBarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IndexBarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true on every call.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IndexBarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
