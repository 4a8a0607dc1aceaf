/*
 * Registers TradePortfolioViewModel with Hilt's view model lookup under its class key: KeyModule
 * puts that class into the key set, and BindsModule maps the same key to the view model as a
 * ViewModel.
 */
package com.talrotia.app.utrade.feature.trade.portfolio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TradePortfolioViewModel_HiltModules {
  private TradePortfolioViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TradePortfolioViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's value is a fixed true; the class key is what registers the view model.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TradePortfolioViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TradePortfolioViewModel vm);
  }
}
