/*
 * Registers MarketViewModel with Hilt's view model lookup. BindsModule maps the class key to the
 * instance as a ViewModel, and KeyModule marks the same key in a key set with true.
 */
package com.talrotia.app.utrade.feature.market;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketViewModel_HiltModules {
  private MarketViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * MarketViewModel_Factory builds the instance, and this binding only hands it on as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MarketViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is a marker, and lookup goes by the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MarketViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
