/*
 * Registers MarketSectorDtdcViewModel for Hilt's view model lookup. BindsModule maps the class key
 * to the instance as a ViewModel. KeyModule adds that key, with value true, to the key set map.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketSectorDtdcViewModel_HiltModules {
  private MarketSectorDtdcViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete type as a ViewModel, so lookups by class key get the instance without
     * naming its type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MarketSectorDtdcViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketSectorDtdcViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only whether the key is present matters; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MarketSectorDtdcViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
