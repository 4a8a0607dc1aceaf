/*
 * Builds FundDepositViewModel from its one dependency, the login session handler. create wraps
 * that provider once, and each get resolves it and passes the handler to newInstance.
 */
package com.talrotia.app.utrade.feature.fund.deposit;

import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FundDepositViewModel_Factory implements Factory<FundDepositViewModel> {
  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public FundDepositViewModel_Factory(Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public FundDepositViewModel get() {
    // Each call makes a new view model. Whether the handler is shared between view models depends
    // on the handler's own binding.
    return newInstance(loginSessionHandlerProvider.get());
  }

  public static FundDepositViewModel_Factory create(
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new FundDepositViewModel_Factory(loginSessionHandlerProvider);
  }

  /**
   * Static, so a view model can be built from a handler directly, without a provider.
   */
  public static FundDepositViewModel newInstance(LoginSessionHandler loginSessionHandler) {
    return new FundDepositViewModel(loginSessionHandler);
  }
}
