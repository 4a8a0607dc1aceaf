/*
 * Exposes QuoteViewModel_HiltModules.KeyModule.provide as a Dagger Factory of Boolean, and create
 * always returns one shared instance.
 */
package com.talrotia.app.utrade.feature.quote;

import dagger.internal.Factory;

public final class QuoteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuoteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuoteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds INSTANCE lazily on first use, and the JVM initialises it once.
   */
  private static final class InstanceHolder {
    private static final QuoteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuoteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
