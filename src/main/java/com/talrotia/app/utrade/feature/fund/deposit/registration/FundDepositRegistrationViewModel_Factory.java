/*
 * Builds FundDepositRegistrationViewModel instances for Dagger. The factory holds a provider of
 * LoginSessionHandler, and each get call takes a handler from it and passes it to the view model
 * constructor through newInstance.
 */
package com.talrotia.app.utrade.feature.fund.deposit.registration;

import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FundDepositRegistrationViewModel_Factory implements Factory<FundDepositRegistrationViewModel> {
  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public FundDepositRegistrationViewModel_Factory(
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public FundDepositRegistrationViewModel get() {
    // The provider is resolved on every call, so whether two view models share one handler depends
    // on how that provider is scoped.
    return newInstance(loginSessionHandlerProvider.get());
  }

  public static FundDepositRegistrationViewModel_Factory create(
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new FundDepositRegistrationViewModel_Factory(loginSessionHandlerProvider);
  }

  /**
   * A caller that already holds a handler can build the view model here without going through the
   * provider.
   */
  public static FundDepositRegistrationViewModel newInstance(LoginSessionHandler loginSessionHandler) {
    return new FundDepositRegistrationViewModel(loginSessionHandler);
  }
}
