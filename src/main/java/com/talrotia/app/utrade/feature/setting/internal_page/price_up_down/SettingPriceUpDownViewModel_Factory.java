/*
 * Supplies SettingPriceUpDownViewModel instances to Dagger. get() pulls an AppSettingsHandler from
 * its single provider and passes it to newInstance, which calls the view model constructor. create
 * wraps a provider in a new factory, and newInstance accepts a ready handler directly.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.price_up_down;

import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPriceUpDownViewModel_Factory implements Factory<SettingPriceUpDownViewModel> {
  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public SettingPriceUpDownViewModel_Factory(
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public SettingPriceUpDownViewModel get() {
    // The provider is queried on every call, so its own scoping decides whether the handler is
    // shared.
    return newInstance(appSettingsHandlerProvider.get());
  }

  public static SettingPriceUpDownViewModel_Factory create(
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new SettingPriceUpDownViewModel_Factory(appSettingsHandlerProvider);
  }

  public static SettingPriceUpDownViewModel newInstance(AppSettingsHandler appSettingsHandler) {
    return new SettingPriceUpDownViewModel(appSettingsHandler);
  }
}
