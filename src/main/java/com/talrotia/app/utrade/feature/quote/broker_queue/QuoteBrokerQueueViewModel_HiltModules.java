/*
 * Registers QuoteBrokerQueueViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * BindsModule maps the concrete ViewModel to ViewModel under its class key. KeyModule adds a true
 * entry under the same key to the key set that Hilt consults.
 */
package com.talrotia.app.utrade.feature.quote.broker_queue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuoteBrokerQueueViewModel_HiltModules {
  private QuoteBrokerQueueViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuoteBrokerQueueViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuoteBrokerQueueViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuoteBrokerQueueViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
