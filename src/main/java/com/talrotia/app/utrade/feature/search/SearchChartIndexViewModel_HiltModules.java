/*
 * Registers SearchChartIndexViewModel with Hilt's view model map. BindsModule maps the class key
 * to the instance, typed as ViewModel. KeyModule maps the same key to true in the key set Hilt
 * checks when deciding whether it can build a class.
 */
package com.talrotia.app.utrade.feature.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchChartIndexViewModel_HiltModules {
  private SearchChartIndexViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchChartIndexViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchChartIndexViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters, since the value is always true; the key must match the one
     * used by binds.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SearchChartIndexViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
