/*
 * Registers QuoteCapitalFlowTransChartViewModel with Hilt's ViewModel lookup. BindsModule binds
 * the concrete class into the ViewModel map under a @LazyClassKey of that class, and KeyModule
 * contributes true under the same key to the key set. Both entries use the same class key so that
 * the map and the key set line up.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuoteCapitalFlowTransChartViewModel_HiltModules {
  private QuoteCapitalFlowTransChartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuoteCapitalFlowTransChartViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuoteCapitalFlowTransChartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuoteCapitalFlowTransChartViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
