package com.talrotia.app.utrade.feature.market.sector.etf;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketSectorEtfViewModel_HiltModules {
  private MarketSectorEtfViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in a class-keyed ViewModel map. The lazy key defers loading the
     * class until it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MarketSectorEtfViewModel.class)
    public abstract ViewModel binds(MarketSectorEtfViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketSectorEtfViewModel.class)
    public static boolean provide() {
      // The value is always true; only the key's presence is used.
      return true;
    }
  }
}
