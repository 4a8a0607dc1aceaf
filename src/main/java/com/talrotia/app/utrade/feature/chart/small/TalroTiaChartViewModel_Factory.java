/*
 * Builds TalroTiaChartViewModel instances for Dagger from two providers, one for an application
 * Context and one for an AppSettingsHandler. create() only wraps the providers. get() pulls one
 * value from each and passes them to newInstance(), which calls the constructor. newInstance() can
 * also be called directly with values already in hand.
 */
package com.talrotia.app.utrade.feature.chart.small;

import android.content.Context;

import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new TalroTiaChartViewModel. Nothing is cached here, so whoever holds this
 * factory decides the scoping.
 */
public final class TalroTiaChartViewModel_Factory implements Factory<TalroTiaChartViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public TalroTiaChartViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public TalroTiaChartViewModel get() {
    // The Context provider is read before the settings provider, matching the constructor's
    // argument order, and both are read again on every call.
    return newInstance(applicationContextProvider.get(), appSettingsHandlerProvider.get());
  }

  public static TalroTiaChartViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new TalroTiaChartViewModel_Factory(applicationContextProvider, appSettingsHandlerProvider);
  }

  public static TalroTiaChartViewModel newInstance(Context applicationContext,
      AppSettingsHandler appSettingsHandler) {
    return new TalroTiaChartViewModel(applicationContext, appSettingsHandler);
  }
}
