/*
 * Registers MarketUsTop20NasdaqViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule binds the injected instance as a ViewModel under its class key, and KeyModule puts
 * the same key into the key set.
 */
package com.talrotia.app.utrade.feature.market.top20;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketUsTop20NasdaqViewModel_HiltModules {
  private MarketUsTop20NasdaqViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketUsTop20NasdaqViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketUsTop20NasdaqViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketUsTop20NasdaqViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks the entry; the class key is what identifies it.
      return true;
    }
  }
}
