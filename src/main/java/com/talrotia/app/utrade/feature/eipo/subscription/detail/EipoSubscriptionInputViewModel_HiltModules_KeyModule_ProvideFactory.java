/*
 * Turns KeyModule.provide into a Factory of Boolean that is shared as a single instance.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail;

import dagger.internal.Factory;

public final class EipoSubscriptionInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the boolean from provide, since the Factory contract returns Boolean.
    return provide();
  }

  /**
   * Gives back the one instance held in InstanceHolder. The JVM creates it on the first access to
   * that class and reuses it for every later call.
   */
  public static EipoSubscriptionInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EipoSubscriptionInputViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EipoSubscriptionInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EipoSubscriptionInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
