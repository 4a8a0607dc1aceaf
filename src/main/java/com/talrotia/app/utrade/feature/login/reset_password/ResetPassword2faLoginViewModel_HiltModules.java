/*
 * Registers ResetPassword2faLoginViewModel with Hilt's view model lookup. BindsModule maps the
 * class to a ViewModel entry, and KeyModule lists the same class key in the key set.
 */
package com.talrotia.app.utrade.feature.login.reset_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResetPassword2faLoginViewModel_HiltModules {
  private ResetPassword2faLoginViewModel_HiltModules() {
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
    @LazyClassKey(ResetPassword2faLoginViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ResetPassword2faLoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence counts, so the value returned is a constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ResetPassword2faLoginViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
