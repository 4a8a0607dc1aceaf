/*
 * Serves KeyModule's key-set entry for QuoteBrokerQueueViewModel to Dagger as a Boolean,
 * delegating to KeyModule.provide, which returns true.
 */
package com.talrotia.app.utrade.feature.quote.broker_queue;

import dagger.internal.Factory;

public final class QuoteBrokerQueueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuoteBrokerQueueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuoteBrokerQueueViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single factory until create() first reads INSTANCE; class
   * initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final QuoteBrokerQueueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuoteBrokerQueueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
