/*
 * Wraps KeyModule's key-set entry for ChartTiSettingsViewModel as a stateless Factory<Boolean>.
 * create() returns one shared instance, and get() boxes the result of provide().
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators;

import dagger.internal.Factory;

public final class ChartTiSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChartTiSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChartTiSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create(), so the instance is made lazily and once.
   */
  private static final class InstanceHolder {
    private static final ChartTiSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChartTiSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
