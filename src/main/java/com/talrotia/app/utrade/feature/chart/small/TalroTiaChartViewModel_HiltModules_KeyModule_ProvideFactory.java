/*
 * Hands KeyModule's true key-set value to Dagger as a Boolean. get() and provide() both forward to
 * KeyModule.provide(), and create() always returns one shared instance.
 */
package com.talrotia.app.utrade.feature.chart.small;

import dagger.internal.Factory;

public final class TalroTiaChartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TalroTiaChartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TalroTiaChartViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the instance on the first create() call, and JVM class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final TalroTiaChartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TalroTiaChartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
