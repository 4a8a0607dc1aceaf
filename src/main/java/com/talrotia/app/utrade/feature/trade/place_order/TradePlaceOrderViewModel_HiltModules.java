/*
 * Registers TradePlaceOrderViewModel with Hilt's lookup, keyed lazily by the view model class.
 * Construction needs a DefaultValues argument, so BindsModule maps the factory into
 * HiltViewModelAssistedMap instead of a view model instance. KeyModule still adds the class to the
 * key set.
 */
package com.talrotia.app.utrade.feature.trade.place_order;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TradePlaceOrderViewModel_HiltModules {
  private TradePlaceOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The bound value is the TradePlaceOrderViewModel.Factory itself, so a view model appears only
     * once a caller supplies DefaultValues.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TradePlaceOrderViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(TradePlaceOrderViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TradePlaceOrderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
