/*
 * Registers MarketHKViewModel with Hilt's view model maps through two Dagger modules. One binds
 * the class into the ViewModel map and the other adds its key to the key set, both under the same
 * lazy class key.
 */
package com.talrotia.app.utrade.feature.market.hk;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketHKViewModel_HiltModules {
  private MarketHKViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract and never called; Dagger reads the annotations to map the class key to the
     * MarketHKViewModel binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MarketHKViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketHKViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketHKViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is always true.
      return true;
    }
  }
}
