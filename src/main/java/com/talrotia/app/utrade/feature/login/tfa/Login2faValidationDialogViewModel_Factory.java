/*
 * Builds Login2faValidationDialogViewModel objects for dependency injection. The factory holds two
 * providers, and each get() pulls a Context and a Login2faHandler from them and passes both to
 * newInstance, which calls the constructor. create() is how a provider pair gets wired in, and
 * newInstance can also be called directly with ready-made values.
 */
package com.talrotia.app.utrade.feature.login.tfa;

import android.content.Context;

import com.talrotia.app.utrade.util.login.tfa.Login2faHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Login2faValidationDialogViewModel_Factory implements Factory<Login2faValidationDialogViewModel> {
  /**
   * Feeds the first constructor argument and is queried again on every get() call.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<Login2faHandler> login2faHandlerProvider;

  public Login2faValidationDialogViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<Login2faHandler> login2faHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.login2faHandlerProvider = login2faHandlerProvider;
  }

  @Override
  public Login2faValidationDialogViewModel get() {
    // No instance is cached, so each call builds a new view model. The providers are read in
    // constructor-parameter order.
    return newInstance(applicationContextProvider.get(), login2faHandlerProvider.get());
  }

  public static Login2faValidationDialogViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<Login2faHandler> login2faHandlerProvider) {
    return new Login2faValidationDialogViewModel_Factory(applicationContextProvider, login2faHandlerProvider);
  }

  public static Login2faValidationDialogViewModel newInstance(Context applicationContext,
      Login2faHandler login2faHandler) {
    return new Login2faValidationDialogViewModel(applicationContext, login2faHandler);
  }
}
