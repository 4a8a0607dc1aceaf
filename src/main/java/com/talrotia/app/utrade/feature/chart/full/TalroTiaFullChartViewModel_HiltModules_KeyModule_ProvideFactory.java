/*
 * Exposes KeyModule's key-set entry for TalroTiaFullChartViewModel as a stateless
 * Factory<Boolean>. create() returns one shared instance, and get() boxes the result of provide().
 */
package com.talrotia.app.utrade.feature.chart.full;

import dagger.internal.Factory;

public final class TalroTiaFullChartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TalroTiaFullChartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TalroTiaFullChartViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create(), so the single instance is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final TalroTiaFullChartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TalroTiaFullChartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
