package com.talrotia.app.utrade.feature.chart.full;

import android.content.Context;

import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new TalroTiaFullChartViewModel on every get(), taking the context and the settings
 * handler from their providers at call time.
 */
public final class TalroTiaFullChartViewModel_Factory implements Factory<TalroTiaFullChartViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public TalroTiaFullChartViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public TalroTiaFullChartViewModel get() {
    return newInstance(applicationContextProvider.get(), appSettingsHandlerProvider.get());
  }

  public static TalroTiaFullChartViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    // Holding the providers defers resolving them until the first get().
    return new TalroTiaFullChartViewModel_Factory(applicationContextProvider, appSettingsHandlerProvider);
  }

  /**
   * Direct construction, in the parameter order of the TalroTiaFullChartViewModel constructor.
   */
  public static TalroTiaFullChartViewModel newInstance(Context applicationContext,
      AppSettingsHandler appSettingsHandler) {
    return new TalroTiaFullChartViewModel(applicationContext, appSettingsHandler);
  }
}
