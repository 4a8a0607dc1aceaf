/*
 * Registers MarketUSViewModel with Hilt through two Dagger modules that share its class key.
 * BindsModule exposes the view model as a ViewModel in the @HiltViewModelMap map, and KeyModule
 * puts the same key into the key set with the value true.
 */
package com.talrotia.app.utrade.feature.market.us;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketUSViewModel_HiltModules {
  /**
   * The private constructor keeps this container of nested modules from being instantiated.
   */
  private MarketUSViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketUSViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketUSViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketUSViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
