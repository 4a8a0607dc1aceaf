/*
 * Makes EipoSubscriptionInputViewModel reachable through Hilt's view model map using two entries
 * keyed by its class. KeyModule adds the class to the key set that marks injectable view models.
 * BindsModule binds the concrete class to ViewModel under the same key, so the lookup can return
 * an instance.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EipoSubscriptionInputViewModel_HiltModules {
  private EipoSubscriptionInputViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EipoSubscriptionInputViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is a placeholder map value; only the class key is read.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EipoSubscriptionInputViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EipoSubscriptionInputViewModel vm);
  }
}
