/*
 * Registers QuoteTabNewsViewModel with Hilt's ViewModel maps. KeyModule puts the class key into
 * the key set, and BindsModule binds the same key to the ViewModel produced by its injected
 * constructor; both modules must use the same class key.
 */
package com.talrotia.app.utrade.feature.quote.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuoteTabNewsViewModel_HiltModules {
  private QuoteTabNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuoteTabNewsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a placeholder value; only the key's presence is used.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuoteTabNewsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuoteTabNewsViewModel vm);
  }
}
