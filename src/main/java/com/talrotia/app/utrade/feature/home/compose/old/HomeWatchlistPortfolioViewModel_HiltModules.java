/*
 * Registers HomeWatchlistPortfolioViewModel with Hilt's view model map in two halves, both keyed
 * by the same class. BindsModule maps the injected instance, typed as ViewModel, under that key,
 * and KeyModule adds the same key to the key set.
 */
package com.talrotia.app.utrade.feature.home.compose.old;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeWatchlistPortfolioViewModel_HiltModules {
  private HomeWatchlistPortfolioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeWatchlistPortfolioViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeWatchlistPortfolioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the constant true; the class key carries the registration.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HomeWatchlistPortfolioViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
