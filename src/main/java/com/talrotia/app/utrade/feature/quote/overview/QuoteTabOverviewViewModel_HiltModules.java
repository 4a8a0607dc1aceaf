/*
 * Registers QuoteTabOverviewViewModel with Hilt's ViewModel maps. KeyModule contributes the class
 * to the key set, and BindsModule maps the same class key to the instance built by its injected
 * constructor, so the two modules must stay keyed alike.
 */
package com.talrotia.app.utrade.feature.quote.overview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuoteTabOverviewViewModel_HiltModules {
  private QuoteTabOverviewViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuoteTabOverviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is never used.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuoteTabOverviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuoteTabOverviewViewModel vm);
  }
}
