/*
 * Registers MarketLocalIndicesViewModel with Hilt's view model lookup. BindsModule adds the
 * instance to a ViewModel map under its class key, and KeyModule adds a true marker for that same
 * key to a key set.
 */
package com.talrotia.app.utrade.feature.market;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketLocalIndicesViewModel_HiltModules {
  private MarketLocalIndicesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * MarketLocalIndicesViewModel_Factory builds the instance, and this binding only exposes it as
     * a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MarketLocalIndicesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketLocalIndicesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; the class key is what matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MarketLocalIndicesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
