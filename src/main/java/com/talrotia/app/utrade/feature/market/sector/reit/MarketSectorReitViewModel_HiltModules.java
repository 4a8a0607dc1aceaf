/*
 * Makes MarketSectorReitViewModel available to Hilt's view model lookup through a map binding and
 * a key-set entry under one lazy class key. The private constructor keeps the wrapper class from
 * being instantiated.
 */
package com.talrotia.app.utrade.feature.market.sector.reit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketSectorReitViewModel_HiltModules {
  private MarketSectorReitViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Places the view model into the Hilt ViewModel map under its class key, so a request for that
     * class resolves to this type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MarketSectorReitViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketSectorReitViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true into the key set for the same class key, which is what marks
     * MarketSectorReitViewModel as a Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MarketSectorReitViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
