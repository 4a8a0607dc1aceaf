/*
 * Registers IqPortfolioEditDialogViewModel with Hilt by class key. Because this view model needs a
 * stock code when it is built, the map entry is its assisted Factory rather than a ViewModel
 * instance, while the key module still adds the class to the key set.
 */
package com.talrotia.app.utrade.feature.home;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IqPortfolioEditDialogViewModel_HiltModules {
  private IqPortfolioEditDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Bound as Object into the assisted map, so a lookup returns the Factory, and the caller must
     * pass the stock code through create.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IqPortfolioEditDialogViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(IqPortfolioEditDialogViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IqPortfolioEditDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the entry's key is what records the class in the key set.
      return true;
    }
  }
}
