/*
 * Builds a ChartSettingsViewModel on each get() by reading the context and ChartSettingsHandler
 * providers and passing both values to newInstance. Every call therefore returns a new ViewModel,
 * with its dependencies resolved at that moment.
 */
package com.talrotia.app.utrade.feature.chart.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartSettingsViewModel_Factory implements Factory<ChartSettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ChartSettingsHandler> chartSettingsHandlerProvider;

  public ChartSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<ChartSettingsHandler> chartSettingsHandlerProvider) {
    this.contextProvider = contextProvider;
    this.chartSettingsHandlerProvider = chartSettingsHandlerProvider;
  }

  @Override
  public ChartSettingsViewModel get() {
    return newInstance(contextProvider.get(), chartSettingsHandlerProvider.get());
  }

  public static ChartSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ChartSettingsHandler> chartSettingsHandlerProvider) {
    // Stores the providers without reading them.
    return new ChartSettingsViewModel_Factory(contextProvider, chartSettingsHandlerProvider);
  }

  /**
   * Takes values that are already resolved, for callers that hold them; the arguments follow the
   * constructor's order, context first.
   */
  public static ChartSettingsViewModel newInstance(Context context,
      ChartSettingsHandler chartSettingsHandler) {
    return new ChartSettingsViewModel(context, chartSettingsHandler);
  }
}
