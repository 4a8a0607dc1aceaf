/*
 * Registers MarketSectorLipViewModel with Hilt's view model lookup. BindsModule maps its class key
 * to the instance as a ViewModel. KeyModule puts that key, with value true, into the key set map.
 */
package com.talrotia.app.utrade.feature.market.sector.etf;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketSectorLipViewModel_HiltModules {
  private MarketSectorLipViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel, so lookups by class key can return it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MarketSectorLipViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketSectorLipViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry is used for its key; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MarketSectorLipViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
