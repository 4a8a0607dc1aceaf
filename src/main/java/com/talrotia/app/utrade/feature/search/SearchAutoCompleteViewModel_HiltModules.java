/*
 * Registers SearchAutoCompleteViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule puts the instance, typed as ViewModel, under the class key. KeyModule puts a flag
 * under the same key in the key set Hilt reads to learn which classes it can build.
 */
package com.talrotia.app.utrade.feature.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchAutoCompleteViewModel_HiltModules {
  private SearchAutoCompleteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchAutoCompleteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchAutoCompleteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only marks membership, because the class key carries the meaning; it must
     * use the same key as binds above or the two maps fall out of step.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SearchAutoCompleteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
