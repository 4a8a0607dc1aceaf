/*
 * Creates FundDepositCashInViewModel objects that need only the login session handler. create
 * stores the handler's provider, and get resolves that provider on each call and hands the result
 * to newInstance, which calls the constructor.
 */
package com.talrotia.app.utrade.feature.fund.deposit.cash_in;

import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FundDepositCashInViewModel_Factory implements Factory<FundDepositCashInViewModel> {
  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public FundDepositCashInViewModel_Factory(
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public FundDepositCashInViewModel get() {
    // Each call produces a new view model. The handler it receives may be shared or new, depending
    // on how the handler is bound.
    return newInstance(loginSessionHandlerProvider.get());
  }

  public static FundDepositCashInViewModel_Factory create(
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new FundDepositCashInViewModel_Factory(loginSessionHandlerProvider);
  }

  /**
   * Static entry point for building the view model from a handler already in hand, skipping the
   * provider.
   */
  public static FundDepositCashInViewModel newInstance(LoginSessionHandler loginSessionHandler) {
    return new FundDepositCashInViewModel(loginSessionHandler);
  }
}
