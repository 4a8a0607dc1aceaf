/*
 * Registers MarketSectorDcmViewModel with Hilt's view model lookup. BindsModule puts the instance
 * binding into the ViewModel map under the class key. KeyModule puts the same class key, with
 * value true, into the key set map.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketSectorDcmViewModel_HiltModules {
  private MarketSectorDcmViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel, so the map can hand it out by class key
     * alone.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MarketSectorDcmViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketSectorDcmViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MarketSectorDcmViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
