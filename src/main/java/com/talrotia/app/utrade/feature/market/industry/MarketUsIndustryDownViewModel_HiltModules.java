/*
 * Registers MarketUsIndustryDownViewModel in Hilt's view-model map through two Dagger modules.
 * BindsModule adds the view model as a ViewModel entry keyed by its class. KeyModule adds the same
 * class key to the key set. The outer class only groups the modules, and its private constructor
 * blocks instantiation.
 */
package com.talrotia.app.utrade.feature.market.industry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketUsIndustryDownViewModel_HiltModules {
  private MarketUsIndustryDownViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketUsIndustryDownViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketUsIndustryDownViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketUsIndustryDownViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true is constant; it is the class key on this entry that places the view
      // model in the key set.
      return true;
    }
  }
}
