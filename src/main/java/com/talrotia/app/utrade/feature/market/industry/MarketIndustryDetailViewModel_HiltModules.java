/*
 * Registers MarketIndustryDetailViewModel with Hilt through two Dagger modules, both keyed by the
 * view model's class. BindsModule adds the view model to the ViewModel map qualified by
 * HiltViewModelMap. KeyModule adds a flag to the map qualified by HiltViewModelMap.KeySet, which
 * marks the class as injectable without constructing it.
 */
package com.talrotia.app.utrade.feature.market.industry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketIndustryDetailViewModel_HiltModules {
  private MarketIndustryDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketIndustryDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketIndustryDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketIndustryDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is the constant true; the entry's class key is what carries the registration.
      return true;
    }
  }
}
