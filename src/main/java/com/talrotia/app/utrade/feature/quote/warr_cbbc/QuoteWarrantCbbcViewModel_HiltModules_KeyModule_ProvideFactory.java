/*
 * Supplies the true key-set entry for QuoteWarrantCbbcViewModel by delegating to
 * KeyModule.provide. create always returns one shared instance, kept in a nested holder class that
 * the JVM initialises on first access.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc;

import dagger.internal.Factory;

public final class QuoteWarrantCbbcViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuoteWarrantCbbcViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuoteWarrantCbbcViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final QuoteWarrantCbbcViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuoteWarrantCbbcViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
