/*
 * Builds a ResetPasswordConfirmPasswordViewModel from one application Context provider. create and
 * the constructor only store the provider. Each get call fetches the Context and passes it to
 * newInstance, so every call returns a fresh view model.
 */
package com.talrotia.app.utrade.feature.login.reset_password;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordConfirmPasswordViewModel_Factory implements Factory<ResetPasswordConfirmPasswordViewModel> {
  private final Provider<Context> applicationContextProvider;

  public ResetPasswordConfirmPasswordViewModel_Factory(
      Provider<Context> applicationContextProvider) {
    // Storing the provider rather than a Context delays resolution until get is called.
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ResetPasswordConfirmPasswordViewModel get() {
    return newInstance(applicationContextProvider.get());
  }

  public static ResetPasswordConfirmPasswordViewModel_Factory create(
      Provider<Context> applicationContextProvider) {
    return new ResetPasswordConfirmPasswordViewModel_Factory(applicationContextProvider);
  }

  /**
   * Static route for a caller that already holds a Context and does not need the provider.
   */
  public static ResetPasswordConfirmPasswordViewModel newInstance(Context applicationContext) {
    return new ResetPasswordConfirmPasswordViewModel(applicationContext);
  }
}
