/*
 * Registers QuoteWarrantCbbcFilterTypeOverlayViewModel with Hilt under its class key. BindsModule
 * exposes the concrete instance as a ViewModel in the map Hilt uses to build view models.
 * KeyModule adds a true entry for the same class key to the key set, so the two modules must name
 * the same class.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuoteWarrantCbbcFilterTypeOverlayViewModel_HiltModules {
  private QuoteWarrantCbbcFilterTypeOverlayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuoteWarrantCbbcFilterTypeOverlayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuoteWarrantCbbcFilterTypeOverlayViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuoteWarrantCbbcFilterTypeOverlayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
