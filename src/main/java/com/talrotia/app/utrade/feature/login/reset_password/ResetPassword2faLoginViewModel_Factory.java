/*
 * Builds a ResetPassword2faLoginViewModel from a single application Context provider. The provider
 * is stored when the factory is made and is queried again on every get call, so each call yields a
 * new view model.
 */
package com.talrotia.app.utrade.feature.login.reset_password;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPassword2faLoginViewModel_Factory implements Factory<ResetPassword2faLoginViewModel> {
  private final Provider<Context> applicationContextProvider;

  public ResetPassword2faLoginViewModel_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ResetPassword2faLoginViewModel get() {
    // The Context is resolved here, at get time, not when the factory is built.
    return newInstance(applicationContextProvider.get());
  }

  public static ResetPassword2faLoginViewModel_Factory create(
      Provider<Context> applicationContextProvider) {
    return new ResetPassword2faLoginViewModel_Factory(applicationContextProvider);
  }

  /**
   * Static route that takes the Context directly and skips the provider.
   */
  public static ResetPassword2faLoginViewModel newInstance(Context applicationContext) {
    return new ResetPassword2faLoginViewModel(applicationContext);
  }
}
