/*
 * Adds FundDepositViewModel to Hilt's view model map as two entries keyed by its class. KeyModule
 * lists the class among the injectable view model keys. BindsModule binds the class itself as the
 * ViewModel returned for that key.
 */
package com.talrotia.app.utrade.feature.fund.deposit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FundDepositViewModel_HiltModules {
  private FundDepositViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FundDepositViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; what counts is that the key exists.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FundDepositViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FundDepositViewModel vm);
  }
}
