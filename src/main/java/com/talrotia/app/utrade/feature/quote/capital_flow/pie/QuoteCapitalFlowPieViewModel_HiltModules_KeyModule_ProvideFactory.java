/*
 * Exposes KeyModule.provide for QuoteCapitalFlowPieViewModel as a Dagger Factory<Boolean>; get()
 * boxes the true that it returns.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.pie;

import dagger.internal.Factory;

public final class QuoteCapitalFlowPieViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuoteCapitalFlowPieViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuoteCapitalFlowPieViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder makes the JVM create INSTANCE once, on the first create() call, so every
   * caller shares one factory.
   */
  private static final class InstanceHolder {
    private static final QuoteCapitalFlowPieViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuoteCapitalFlowPieViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
