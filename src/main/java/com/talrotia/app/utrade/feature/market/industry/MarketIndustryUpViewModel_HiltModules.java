/*
 * Registers MarketIndustryUpViewModel with Hilt, keyed by its class. BindsModule adds the view
 * model to the HiltViewModelMap ViewModel map. KeyModule adds a flag to the KeySet map, which
 * marks the class as injectable without constructing it.
 */
package com.talrotia.app.utrade.feature.market.industry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketIndustryUpViewModel_HiltModules {
  private MarketIndustryUpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketIndustryUpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketIndustryUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketIndustryUpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the class key carries the registration.
      return true;
    }
  }
}
