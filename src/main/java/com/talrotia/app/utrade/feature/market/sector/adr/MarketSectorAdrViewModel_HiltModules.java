/*
 * Registers MarketSectorAdrViewModel in Hilt's view-model map through two Dagger modules.
 * BindsModule maps the view model's class key to it as a ViewModel. KeyModule adds that class key
 * to the key set. The outer class only groups the modules, and its private constructor blocks
 * instantiation.
 */
package com.talrotia.app.utrade.feature.market.sector.adr;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketSectorAdrViewModel_HiltModules {
  private MarketSectorAdrViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: Dagger resolves this ViewModel map entry through the
     * MarketSectorAdrViewModel binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MarketSectorAdrViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketSectorAdrViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketSectorAdrViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true is fixed; the class key on this entry is what places the view model in the
      // key set.
      return true;
    }
  }
}
