/*
 * Registers ResetPasswordConfirmPasswordViewModel with Hilt's view model lookup. BindsModule
 * places the class in the ViewModel map, and KeyModule adds the same class key to the key set.
 */
package com.talrotia.app.utrade.feature.login.reset_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResetPasswordConfirmPasswordViewModel_HiltModules {
  private ResetPasswordConfirmPasswordViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the concrete view model as a ViewModel map entry under its class key, with no
     * provider method needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ResetPasswordConfirmPasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ResetPasswordConfirmPasswordViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry matters only as a key, so the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ResetPasswordConfirmPasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
