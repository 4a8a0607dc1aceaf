/*
 * Registers ChartSettingsViewModel with Hilt's ViewModel lookup. BindsModule maps the class key to
 * the ViewModel instance, and KeyModule adds the same key to the key set.
 */
package com.talrotia.app.utrade.feature.chart.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChartSettingsViewModel_HiltModules {
  private ChartSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Nothing is built here; the entry resolves to whatever injection constructs for
     * ChartSettingsViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChartSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChartSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChartSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
