/*
 * Registers StockScreenerViewModel with Hilt through two modules keyed by its class. BindsModule
 * binds the instance into the view model map. KeyModule contributes true to the key set, so the
 * class can be recognised without building it.
 */
package com.talrotia.app.utrade.feature.screener;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StockScreenerViewModel_HiltModules {
  private StockScreenerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StockScreenerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StockScreenerViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StockScreenerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
