/*
 * Exposes KeyModule's entry for QuoteCapitalFlowTurnoverViewModel as a Dagger Factory; get() and
 * the static provide() both forward to KeyModule.provide(), so both always yield true.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.turnover;

import dagger.internal.Factory;

public final class QuoteCapitalFlowTurnoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuoteCapitalFlowTurnoverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuoteCapitalFlowTurnoverViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Keeps one stateless instance that is created when create() first touches this holder, through
   * the JVM's lazy class initialisation.
   */
  private static final class InstanceHolder {
    private static final QuoteCapitalFlowTurnoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuoteCapitalFlowTurnoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
