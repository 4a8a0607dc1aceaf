/*
 * Registers TalroTiaChartViewModel with Hilt's ViewModel lookup through two Dagger modules keyed
 * by the same class. BindsModule puts the instance binding into the @HiltViewModelMap map, and
 * KeyModule adds the class to the @HiltViewModelMap.KeySet set.
 */
package com.talrotia.app.utrade.feature.chart.small;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TalroTiaChartViewModel_HiltModules {
  private TalroTiaChartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(com.talrotia.app.utrade.feature.chart.small.TalroTiaChartViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TalroTiaChartViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TalroTiaChartViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
