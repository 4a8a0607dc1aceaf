/*
 * Registers MarketUsIndustryUpViewModel in Hilt's view-model map through two Dagger modules.
 * BindsModule maps the view model's class key to it as a ViewModel. KeyModule adds that class key
 * to the key set. The outer class only groups the modules, and its private constructor blocks
 * instantiation.
 */
package com.talrotia.app.utrade.feature.market.industry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketUsIndustryUpViewModel_HiltModules {
  private MarketUsIndustryUpViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketUsIndustryUpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketUsIndustryUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketUsIndustryUpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true carries nothing; the class key on this entry is what places the view
      // model in the key set.
      return true;
    }
  }
}
