/*
 * Builds a ResetPasswordVerifyViewModel from a single application Context provider. The provider
 * is kept at construction and asked again on every get call, so each call produces a new view
 * model.
 */
package com.talrotia.app.utrade.feature.login.reset_password;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordVerifyViewModel_Factory implements Factory<ResetPasswordVerifyViewModel> {
  private final Provider<Context> applicationContextProvider;

  public ResetPasswordVerifyViewModel_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ResetPasswordVerifyViewModel get() {
    // The Context comes from the provider at call time and is then passed to newInstance.
    return newInstance(applicationContextProvider.get());
  }

  public static ResetPasswordVerifyViewModel_Factory create(
      Provider<Context> applicationContextProvider) {
    return new ResetPasswordVerifyViewModel_Factory(applicationContextProvider);
  }

  /**
   * Static route that accepts the Context directly and bypasses the provider.
   */
  public static ResetPasswordVerifyViewModel newInstance(Context applicationContext) {
    return new ResetPasswordVerifyViewModel(applicationContext);
  }
}
