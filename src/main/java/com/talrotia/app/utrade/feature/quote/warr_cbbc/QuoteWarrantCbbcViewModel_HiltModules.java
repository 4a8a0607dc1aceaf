/*
 * Registers QuoteWarrantCbbcViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by its class. BindsModule puts the instance into the view model map. KeyModule adds the
 * same class key with a true value to the key set, so the class is listed before any instance is
 * created.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuoteWarrantCbbcViewModel_HiltModules {
  private QuoteWarrantCbbcViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuoteWarrantCbbcViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuoteWarrantCbbcViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuoteWarrantCbbcViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
