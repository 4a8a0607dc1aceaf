/*
 * Registers MarketSectorEtfViewModel with Hilt's view model lookup. BindsModule maps the class key
 * to the instance as a ViewModel. KeyModule puts the same key, with value true, into the key set
 * map.
 */
package com.talrotia.app.utrade.feature.market.sector.etf;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketSectorEtfViewModel_HiltModules {
  private MarketSectorEtfViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete type as a ViewModel, so map lookups by class key return it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MarketSectorEtfViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketSectorEtfViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence is used; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MarketSectorEtfViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
