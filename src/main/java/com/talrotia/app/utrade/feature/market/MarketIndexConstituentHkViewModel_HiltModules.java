/*
 * Registers MarketIndexConstituentHkViewModel with Hilt's view model lookup. BindsModule maps the
 * class key to the instance as a ViewModel, and KeyModule records the same class key in a key set
 * with a true value.
 */
package com.talrotia.app.utrade.feature.market;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketIndexConstituentHkViewModel_HiltModules {
  private MarketIndexConstituentHkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Nothing is built here; MarketIndexConstituentHkViewModel_Factory creates the instance, which
     * is passed through as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MarketIndexConstituentHkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketIndexConstituentHkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is a marker, and the class key is what gets looked up.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MarketIndexConstituentHkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
