/*
 * Registers IqPortfolioEditViewModel with Hilt by class key. Because it needs a portfolio type
 * when it is built, the map entry is its assisted Factory rather than a ViewModel instance, and
 * the key module adds the class to the key set.
 */
package com.talrotia.app.utrade.feature.home;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IqPortfolioEditViewModel_HiltModules {
  private IqPortfolioEditViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Bound as Object into the assisted map, so a lookup returns the Factory, and the caller must
     * pass the portfolio type through create.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IqPortfolioEditViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(IqPortfolioEditViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IqPortfolioEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the entry's key is what records the class in the key set.
      return true;
    }
  }
}
