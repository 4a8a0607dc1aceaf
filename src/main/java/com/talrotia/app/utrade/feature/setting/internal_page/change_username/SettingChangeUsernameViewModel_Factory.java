/*
 * Builds SettingChangeUsernameViewModel for Dagger from three Providers. They supply the
 * application context, the username update use case and the login session handler. The providers
 * are only stored at construction. Each get call resolves all three and forwards them to
 * newInstance, which calls the view model constructor.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.change_username;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.trade.PostUpdateUsernameUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingChangeUsernameViewModel_Factory implements Factory<SettingChangeUsernameViewModel> {
  /**
   * Stored as providers so that nothing is resolved until get is called.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<PostUpdateUsernameUseCase> updateUsernameProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public SettingChangeUsernameViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<PostUpdateUsernameUseCase> updateUsernameProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.updateUsernameProvider = updateUsernameProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public SettingChangeUsernameViewModel get() {
    // Each call resolves all three providers once, in constructor order, and builds a new view
    // model.
    return newInstance(applicationContextProvider.get(), updateUsernameProvider.get(), loginSessionHandlerProvider.get());
  }

  public static SettingChangeUsernameViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<PostUpdateUsernameUseCase> updateUsernameProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    // Builds a new factory on each call; no instance is reused.
    return new SettingChangeUsernameViewModel_Factory(applicationContextProvider, updateUsernameProvider, loginSessionHandlerProvider);
  }

  public static SettingChangeUsernameViewModel newInstance(
      Context applicationContext, PostUpdateUsernameUseCase updateUsername,
      LoginSessionHandler loginSessionHandler) {
    // Accepts resolved dependencies, so a caller that holds them can build the view model without
    // providers.
    return new SettingChangeUsernameViewModel(applicationContext, updateUsername, loginSessionHandler);
  }
}
