/*
 * Registers IpoViewModel for Hilt's view-model lookup through two modules. KeyModule adds the
 * class to the key set of injectable view models, and BindsModule maps the same class key to the
 * IpoViewModel instance, exposed as a ViewModel.
 */
package com.talrotia.app.utrade.feature.ipo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IpoViewModel_HiltModules {
  private IpoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IpoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IpoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IpoViewModel vm);
  }
}
