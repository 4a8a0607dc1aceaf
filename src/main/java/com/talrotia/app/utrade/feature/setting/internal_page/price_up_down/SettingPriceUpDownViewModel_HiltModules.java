/*
 * Registers SettingPriceUpDownViewModel with Hilt through two Dagger modules keyed lazily by its
 * class. BindsModule adds the instance, typed as ViewModel, to the HiltViewModelMap, and KeyModule
 * records the class in the corresponding key set.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.price_up_down;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingPriceUpDownViewModel_HiltModules {
  private SettingPriceUpDownViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @LazyClassKey(SettingPriceUpDownViewModel.class)
    @HiltViewModelMap
    @Binds
    public abstract ViewModel binds(SettingPriceUpDownViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @LazyClassKey(SettingPriceUpDownViewModel.class)
    @HiltViewModelMap.KeySet
    @Provides
    public static boolean provide() {
      // This true is a fixed marker value; only the presence of the class key matters.
      return true;
    }
  }
}
