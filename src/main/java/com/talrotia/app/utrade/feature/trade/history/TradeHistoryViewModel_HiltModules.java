/*
 * Registers TradeHistoryViewModel with Hilt's ViewModel lookup. BindsModule contributes the
 * instance as a ViewModel into the map keyed by its class, and KeyModule contributes the same
 * class key to the key set.
 */
package com.talrotia.app.utrade.feature.trade.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TradeHistoryViewModel_HiltModules {
  private TradeHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TradeHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TradeHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TradeHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
