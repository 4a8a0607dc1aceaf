/*
 * Builds MainMenuViewModel instances: get takes a VolatileUiStateHandler from the stored provider
 * and hands it to newInstance, so each call produces a new view model. The constructor and the
 * static create only store the provider.
 */
package com.talrotia.app.utrade.feature.menu;

import com.talrotia.app.utrade.util.ui.VolatileUiStateHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMenuViewModel_Factory implements Factory<MainMenuViewModel> {
  private final Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider;

  public MainMenuViewModel_Factory(
      Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider) {
    this.volatileUiStateHandlerProvider = volatileUiStateHandlerProvider;
  }

  @Override
  public MainMenuViewModel get() {
    // The provider is queried on every call, so whether two view models share one handler depends
    // on how that provider is scoped.
    return newInstance(volatileUiStateHandlerProvider.get());
  }

  public static MainMenuViewModel_Factory create(
      Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider) {
    return new MainMenuViewModel_Factory(volatileUiStateHandlerProvider);
  }

  public static MainMenuViewModel newInstance(VolatileUiStateHandler volatileUiStateHandler) {
    return new MainMenuViewModel(volatileUiStateHandler);
  }
}
