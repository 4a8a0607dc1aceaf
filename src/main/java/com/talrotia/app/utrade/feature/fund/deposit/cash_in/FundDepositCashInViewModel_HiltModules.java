/*
 * Registers FundDepositCashInViewModel in Hilt's view model map through two entries under its
 * class key. KeyModule marks the class as an injectable view model key. BindsModule binds the
 * concrete class as the ViewModel for that key.
 */
package com.talrotia.app.utrade.feature.fund.deposit.cash_in;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FundDepositCashInViewModel_HiltModules {
  private FundDepositCashInViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FundDepositCashInViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean value is never meaningful; only the key's presence in the set is used.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FundDepositCashInViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FundDepositCashInViewModel vm);
  }
}
