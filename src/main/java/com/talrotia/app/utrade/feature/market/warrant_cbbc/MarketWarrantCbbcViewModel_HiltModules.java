/*
 * Registers MarketWarrantCbbcViewModel with Hilt's view-model lookup through two Dagger modules:
 * BindsModule puts the instance into the view-model map, and KeyModule puts a true entry under the
 * same class key into the key set.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketWarrantCbbcViewModel_HiltModules {
  private MarketWarrantCbbcViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketWarrantCbbcViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketWarrantCbbcViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketWarrantCbbcViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the entry's key is what registers the class.
      return true;
    }
  }
}
