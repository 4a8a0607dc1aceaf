/*
 * Builds a ForceChangePasswordViewModel from two providers, one for an application Context and one
 * for a PostUpdatePasswordUseCase. The constructor and create only store the providers. Each get
 * call then asks both providers for a value and hands them to newInstance, so every call returns a
 * fresh view model.
 */
package com.talrotia.app.utrade.feature.login.force_change_password;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.trade.PostUpdatePasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceChangePasswordViewModel_Factory implements Factory<ForceChangePasswordViewModel> {
  /**
   * Kept as providers rather than values so that nothing is resolved until get runs.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<PostUpdatePasswordUseCase> postForceChangePasswordProvider;

  public ForceChangePasswordViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<PostUpdatePasswordUseCase> postForceChangePasswordProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.postForceChangePasswordProvider = postForceChangePasswordProvider;
  }

  @Override
  public ForceChangePasswordViewModel get() {
    // The Context is fetched first and the use case second, in the same order as the view model
    // constructor's parameters.
    return newInstance(applicationContextProvider.get(), postForceChangePasswordProvider.get());
  }

  public static ForceChangePasswordViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<PostUpdatePasswordUseCase> postForceChangePasswordProvider) {
    return new ForceChangePasswordViewModel_Factory(applicationContextProvider, postForceChangePasswordProvider);
  }

  /**
   * Static route for a caller that already holds both dependencies and needs no providers.
   */
  public static ForceChangePasswordViewModel newInstance(Context applicationContext,
      PostUpdatePasswordUseCase postForceChangePassword) {
    return new ForceChangePasswordViewModel(applicationContext, postForceChangePassword);
  }
}
