/*
 * Adds TalroTiaFullChartViewModel to Hilt's ViewModel bindings through two modules that use the
 * same class key. BindsModule maps that class to the ViewModel, and KeyModule contributes the
 * class to the key set. The private constructors keep the outer class and both modules from being
 * instantiated, so they serve only as binding declarations.
 */
package com.talrotia.app.utrade.feature.chart.full;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TalroTiaFullChartViewModel_HiltModules {
  private TalroTiaFullChartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers TalroTiaFullChartViewModel in the ViewModel map under its class key, so it can be
     * built by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TalroTiaFullChartViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TalroTiaFullChartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TalroTiaFullChartViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
