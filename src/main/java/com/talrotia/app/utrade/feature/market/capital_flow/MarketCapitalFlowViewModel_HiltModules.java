/*
 * Registers MarketCapitalFlowViewModel with Hilt's view model lookup in two parts. BindsModule
 * puts the injected instance, typed as ViewModel, into a map under the class key. KeyModule adds
 * the same class key to a key set with the value true, so both entries must use the same key.
 */
package com.talrotia.app.utrade.feature.market.capital_flow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketCapitalFlowViewModel_HiltModules {
  private MarketCapitalFlowViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketCapitalFlowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketCapitalFlowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketCapitalFlowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
