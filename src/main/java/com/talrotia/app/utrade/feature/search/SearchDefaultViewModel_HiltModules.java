/*
 * Registers SearchDefaultViewModel with Hilt's view model map. BindsModule maps the class key to
 * the instance, typed as ViewModel. KeyModule maps the same class key to true in the key set that
 * tells Hilt the class is injectable.
 */
package com.talrotia.app.utrade.feature.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchDefaultViewModel_HiltModules {
  private SearchDefaultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchDefaultViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchDefaultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is a fixed marker; keep this key identical to the one used by binds.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SearchDefaultViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
