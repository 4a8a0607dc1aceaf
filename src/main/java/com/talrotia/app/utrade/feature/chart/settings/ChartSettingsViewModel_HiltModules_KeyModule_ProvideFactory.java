/*
 * Wraps KeyModule's key-set entry for ChartSettingsViewModel as a Factory<Boolean>. The factory
 * holds no state, so create() returns one shared instance.
 */
package com.talrotia.app.utrade.feature.chart.settings;

import dagger.internal.Factory;

public final class ChartSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChartSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChartSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create(), which makes a single instance lazily.
   */
  private static final class InstanceHolder {
    private static final ChartSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChartSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
