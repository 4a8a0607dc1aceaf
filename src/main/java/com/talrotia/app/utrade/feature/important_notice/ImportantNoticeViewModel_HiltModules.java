/*
 * Registers ImportantNoticeViewModel with Hilt, both halves keyed by the same class. BindsModule
 * puts the injected instance into the view model map as a ViewModel, and KeyModule adds the class
 * key to the key set.
 */
package com.talrotia.app.utrade.feature.important_notice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImportantNoticeViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being instantiated elsewhere; it only
   * groups the two modules.
   */
  private ImportantNoticeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ImportantNoticeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ImportantNoticeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImportantNoticeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
