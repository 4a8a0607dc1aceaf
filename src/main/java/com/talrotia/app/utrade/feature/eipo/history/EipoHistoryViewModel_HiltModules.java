/*
 * Registers EipoHistoryViewModel with Hilt's ViewModel lookup through two Dagger modules keyed by
 * the same class. BindsModule adds the instance binding to the @HiltViewModelMap map, and
 * KeyModule marks the class in the @HiltViewModelMap.KeySet set.
 */
package com.talrotia.app.utrade.feature.eipo.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EipoHistoryViewModel_HiltModules {
  private EipoHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EipoHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EipoHistoryViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EipoHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
