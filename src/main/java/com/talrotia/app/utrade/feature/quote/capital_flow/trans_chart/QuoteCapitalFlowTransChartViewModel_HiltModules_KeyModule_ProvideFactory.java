/*
 * Adapts KeyModule.provide for QuoteCapitalFlowTransChartViewModel to Dagger's Factory<Boolean>;
 * both get() and the static provide() return the module's constant true.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart;

import dagger.internal.Factory;

public final class QuoteCapitalFlowTransChartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuoteCapitalFlowTransChartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuoteCapitalFlowTransChartViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is built once, when create() first touches this class, and every later
   * create() returns that same object.
   */
  private static final class InstanceHolder {
    private static final QuoteCapitalFlowTransChartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuoteCapitalFlowTransChartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
