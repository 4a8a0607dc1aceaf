/*
 * Registers ResetPasswordVerifyViewModel with Hilt's view model lookup. BindsModule maps the class
 * to a ViewModel entry, and KeyModule lists its class key in the key set.
 */
package com.talrotia.app.utrade.feature.login.reset_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResetPasswordVerifyViewModel_HiltModules {
  private ResetPasswordVerifyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the concrete view model as a ViewModel under its class key, so this entry
     * needs no provider method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ResetPasswordVerifyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ResetPasswordVerifyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters, so the value is a constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ResetPasswordVerifyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
