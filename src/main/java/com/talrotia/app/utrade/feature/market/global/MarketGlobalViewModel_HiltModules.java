/*
 * Registers MarketGlobalViewModel with Hilt's view model lookup in two parts. BindsModule maps the
 * class key to the injected instance, typed as ViewModel. KeyModule records the same class key in
 * a key set with the value true, so the two keys must stay identical.
 */
package com.talrotia.app.utrade.feature.market.global;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketGlobalViewModel_HiltModules {
  private MarketGlobalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketGlobalViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketGlobalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketGlobalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
