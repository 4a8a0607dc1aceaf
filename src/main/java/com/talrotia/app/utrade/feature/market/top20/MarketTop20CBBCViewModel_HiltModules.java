/*
 * Registers MarketTop20CBBCViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * BindsModule adds the view model to a ViewModel map keyed by its class, and KeyModule adds the
 * same class key to a key set with the value true.
 */
package com.talrotia.app.utrade.feature.market.top20;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketTop20CBBCViewModel_HiltModules {
  /**
   * Private, so this holder is never instantiated; only its nested modules are used.
   */
  private MarketTop20CBBCViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketTop20CBBCViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketTop20CBBCViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketTop20CBBCViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
