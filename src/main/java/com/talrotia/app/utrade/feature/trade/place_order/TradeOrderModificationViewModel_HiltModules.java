/*
 * Registers TradeOrderModificationViewModel with Hilt's view model lookup, keyed lazily by the
 * view model class. BindsModule maps the injected instance into HiltViewModelMap. KeyModule adds
 * the class to the key set so the view model counts as injectable.
 */
package com.talrotia.app.utrade.feature.trade.place_order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TradeOrderModificationViewModel_HiltModules {
  private TradeOrderModificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the view model itself, upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TradeOrderModificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TradeOrderModificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TradeOrderModificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
