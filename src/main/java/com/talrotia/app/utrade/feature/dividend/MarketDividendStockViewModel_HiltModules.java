/*
 * Registers MarketDividendStockViewModel with Hilt's ViewModel lookup through two Dagger modules
 * keyed by the same class. BindsModule adds the instance binding to the @HiltViewModelMap map, and
 * KeyModule marks the class in the @HiltViewModelMap.KeySet set.
 */
package com.talrotia.app.utrade.feature.dividend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketDividendStockViewModel_HiltModules {
  private MarketDividendStockViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketDividendStockViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketDividendStockViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketDividendStockViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
