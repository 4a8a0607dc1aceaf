/*
 * Registers TradeViewModel with Hilt using two Dagger modules keyed lazily by its class.
 * BindsModule places the instance, as a ViewModel, into the HiltViewModelMap, and KeyModule adds
 * the class to that map's key set.
 */
package com.talrotia.app.utrade.feature.trade;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TradeViewModel_HiltModules {
  private TradeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @LazyClassKey(TradeViewModel.class)
    @HiltViewModelMap
    @Binds
    public abstract ViewModel binds(TradeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @LazyClassKey(TradeViewModel.class)
    @HiltViewModelMap.KeySet
    @Provides
    public static boolean provide() {
      // The value is always true; the entry matters only for putting the class into the key set.
      return true;
    }
  }
}
