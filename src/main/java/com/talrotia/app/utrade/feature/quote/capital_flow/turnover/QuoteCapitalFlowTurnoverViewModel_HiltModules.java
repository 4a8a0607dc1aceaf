/*
 * Registers QuoteCapitalFlowTurnoverViewModel with Hilt's ViewModel maps through two Dagger
 * modules keyed by the same class. KeyModule adds the class to the key set, and BindsModule maps
 * that key to the instance built by the ViewModel's injected constructor.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.turnover;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuoteCapitalFlowTurnoverViewModel_HiltModules {
  private QuoteCapitalFlowTurnoverViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuoteCapitalFlowTurnoverViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value itself is never read; only the key's presence in the set matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuoteCapitalFlowTurnoverViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuoteCapitalFlowTurnoverViewModel vm);
  }
}
