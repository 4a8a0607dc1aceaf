/*
 * Registers MarketWarrantCbbcStockListViewModel with Hilt: BindsModule contributes the instance to
 * the view-model map under its class key, while KeyModule contributes true under that key to the
 * key set.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketWarrantCbbcStockListViewModel_HiltModules {
  private MarketWarrantCbbcStockListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketWarrantCbbcStockListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketWarrantCbbcStockListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketWarrantCbbcStockListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
