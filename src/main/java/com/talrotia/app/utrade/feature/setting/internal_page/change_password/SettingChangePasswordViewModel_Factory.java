/*
 * Builds SettingChangePasswordViewModel for Dagger from three stored Providers. They supply the
 * application context, the password update use case and the login session handler. create or the
 * constructor only stores them. Each get call resolves all three and passes them to newInstance,
 * which calls the view model constructor.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.change_password;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.trade.PostUpdatePasswordUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingChangePasswordViewModel_Factory implements Factory<SettingChangePasswordViewModel> {
  /**
   * Providers are stored unresolved, so dependencies are created only when get runs.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<PostUpdatePasswordUseCase> postUpdatePasswordProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public SettingChangePasswordViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<PostUpdatePasswordUseCase> postUpdatePasswordProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.postUpdatePasswordProvider = postUpdatePasswordProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public SettingChangePasswordViewModel get() {
    // Calls each provider once, in constructor order, so every get call yields a new view model
    // instance.
    return newInstance(applicationContextProvider.get(), postUpdatePasswordProvider.get(), loginSessionHandlerProvider.get());
  }

  public static SettingChangePasswordViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<PostUpdatePasswordUseCase> postUpdatePasswordProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    // Returns a new factory on each call; nothing is cached.
    return new SettingChangePasswordViewModel_Factory(applicationContextProvider, postUpdatePasswordProvider, loginSessionHandlerProvider);
  }

  public static SettingChangePasswordViewModel newInstance(
      Context applicationContext,
      PostUpdatePasswordUseCase postUpdatePassword, LoginSessionHandler loginSessionHandler) {
    // Takes resolved values, so code that already holds the three dependencies can skip the
    // providers.
    return new SettingChangePasswordViewModel(applicationContext, postUpdatePassword, loginSessionHandler);
  }
}
