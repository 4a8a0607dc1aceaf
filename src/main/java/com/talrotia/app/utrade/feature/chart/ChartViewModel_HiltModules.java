/*
 * Registers ChartViewModel with Hilt's ViewModel lookup through two modules keyed by the same
 * class. BindsModule maps the class to the ViewModel, and KeyModule adds that class to the key
 * set.
 */
package com.talrotia.app.utrade.feature.chart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChartViewModel_HiltModules {
  private ChartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Nothing is constructed in this module; the map entry resolves to the ChartViewModel that
     * injection builds.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChartViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChartViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
