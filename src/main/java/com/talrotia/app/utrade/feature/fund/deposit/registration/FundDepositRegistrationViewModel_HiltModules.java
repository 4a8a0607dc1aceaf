/*
 * Registers FundDepositRegistrationViewModel with Hilt's view model lookup through two Dagger
 * modules that use the same class key. One module puts the instance into the view model map, and
 * the other adds the key to the key set.
 */
package com.talrotia.app.utrade.feature.fund.deposit.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FundDepositRegistrationViewModel_HiltModules {
  private FundDepositRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses Binds rather than Provides, so the map entry reuses the existing
     * FundDepositRegistrationViewModel binding, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FundDepositRegistrationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FundDepositRegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FundDepositRegistrationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the entry's key is what records the class in the key set.
      return true;
    }
  }
}
