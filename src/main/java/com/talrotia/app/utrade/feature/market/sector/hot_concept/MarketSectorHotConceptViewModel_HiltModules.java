/*
 * Registers MarketSectorHotConceptViewModel with Hilt's view model lookup through two modules that
 * share one lazy class key. The outer class only groups them, and its private constructor stops it
 * from being instantiated.
 */
package com.talrotia.app.utrade.feature.market.sector.hot_concept;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketSectorHotConceptViewModel_HiltModules {
  private MarketSectorHotConceptViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel into the Hilt view model map under its class
     * key, so the lookup can create it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MarketSectorHotConceptViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketSectorHotConceptViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds true to the key-set map under the same class key, which marks the class as a registered
     * Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MarketSectorHotConceptViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
