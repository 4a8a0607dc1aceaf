/*
 * Registers EipoEnquiryViewModel with Hilt's view model lookup through two map entries keyed by
 * its class. KeyModule puts the class into the key set of injectable view models. BindsModule maps
 * the same class to the instance, typed as ViewModel.
 */
package com.talrotia.app.utrade.feature.eipo.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EipoEnquiryViewModel_HiltModules {
  private EipoEnquiryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EipoEnquiryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EipoEnquiryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EipoEnquiryViewModel vm);
  }
}
