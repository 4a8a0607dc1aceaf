/*
 * Builds a ChartTiSettingsViewModel from one ChartSettingsHandler provider. get() reads the
 * provider on every call and passes the handler to newInstance, so each call returns a new
 * ViewModel.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators;

import com.talrotia.app.utrade.feature.chart.settings.ChartSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartTiSettingsViewModel_Factory implements Factory<ChartTiSettingsViewModel> {
  private final Provider<ChartSettingsHandler> chartSettingsHandlerProvider;

  public ChartTiSettingsViewModel_Factory(
      Provider<ChartSettingsHandler> chartSettingsHandlerProvider) {
    this.chartSettingsHandlerProvider = chartSettingsHandlerProvider;
  }

  @Override
  public ChartTiSettingsViewModel get() {
    // Whether this handler is shared with the other settings ViewModels depends on the provider's
    // binding, not on this factory.
    return newInstance(chartSettingsHandlerProvider.get());
  }

  public static ChartTiSettingsViewModel_Factory create(
      Provider<ChartSettingsHandler> chartSettingsHandlerProvider) {
    return new ChartTiSettingsViewModel_Factory(chartSettingsHandlerProvider);
  }

  public static ChartTiSettingsViewModel newInstance(ChartSettingsHandler chartSettingsHandler) {
    return new ChartTiSettingsViewModel(chartSettingsHandler);
  }
}
