/*
 * Registers QuoteCapitalFlowPieViewModel with Hilt. BindsModule's @Binds method maps the concrete
 * ViewModel to ViewModel under its class key. KeyModule's provide() adds true for that same key to
 * Hilt's key set. Both modules hold only abstract or static methods, and their private
 * constructors block outside instantiation.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.pie;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuoteCapitalFlowPieViewModel_HiltModules {
  private QuoteCapitalFlowPieViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuoteCapitalFlowPieViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuoteCapitalFlowPieViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuoteCapitalFlowPieViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
