/*
 * Registers MarketSHSZViewModel with Hilt's view model lookup using a map binding and a key-set
 * entry under one lazy class key. The outer class is only a container and cannot be instantiated.
 */
package com.talrotia.app.utrade.feature.market.shsz;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketSHSZViewModel_HiltModules {
  private MarketSHSZViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model into the Hilt ViewModel map for its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MarketSHSZViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketSHSZViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds true to the key set under the same class key, so MarketSHSZViewModel is recognised as a
     * Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MarketSHSZViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
