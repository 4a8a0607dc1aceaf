/*
 * Registers ForceChangePasswordViewModel with Hilt's view model lookup. BindsModule puts the class
 * into the ViewModel map, and KeyModule adds the same class key to the key set.
 */
package com.talrotia.app.utrade.feature.login.force_change_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForceChangePasswordViewModel_HiltModules {
  private ForceChangePasswordViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the concrete view model as a ViewModel entry under its class key, so this map
     * entry needs no provider method of its own.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ForceChangePasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ForceChangePasswordViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence in the set matters, which is why the value is a constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ForceChangePasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
