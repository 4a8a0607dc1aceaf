/*
 * Registers MarketUsTop20NyseMarketViewModel with Hilt's view model maps through two Dagger
 * modules keyed by the same class. BindsModule maps that class to the view model as a ViewModel,
 * and KeyModule adds the same class key to the key set.
 */
package com.talrotia.app.utrade.feature.market.top20;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketUsTop20NyseMarketViewModel_HiltModules {
  private MarketUsTop20NyseMarketViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketUsTop20NyseMarketViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketUsTop20NyseMarketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketUsTop20NyseMarketViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map value is the constant true; what the entry says lies in its class key.
      return true;
    }
  }
}
