/*
 * Registers QuoteViewModel with Hilt through two modules under one lazy class key; unlike the
 * other view models, the bound value is its creation factory, not an instance.
 */
package com.talrotia.app.utrade.feature.quote;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuoteViewModel_HiltModules {
  private QuoteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the Factory as Object into the assisted map lets the view model be built later with
     * caller-supplied DefaultValues.
     */
    @Binds
    @IntoMap
    @LazyClassKey(QuoteViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(QuoteViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true only fills this Boolean map; the class key is what registers QuoteViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(QuoteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
