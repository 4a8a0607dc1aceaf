/*
 * Builds FundTransactionHistoryViewModel instances for Dagger. The factory holds a provider of
 * LoginSessionHandler, and each get call takes a handler from it and passes it to the constructor
 * through newInstance.
 */
package com.talrotia.app.utrade.feature.fund.history;

import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FundTransactionHistoryViewModel_Factory implements Factory<FundTransactionHistoryViewModel> {
  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public FundTransactionHistoryViewModel_Factory(
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public FundTransactionHistoryViewModel get() {
    // The provider is resolved on every call, so whether view models share a handler depends on
    // that provider's scope.
    return newInstance(loginSessionHandlerProvider.get());
  }

  public static FundTransactionHistoryViewModel_Factory create(
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new FundTransactionHistoryViewModel_Factory(loginSessionHandlerProvider);
  }

  /**
   * A caller that already holds a handler can build the view model here without going through the
   * provider.
   */
  public static FundTransactionHistoryViewModel newInstance(LoginSessionHandler loginSessionHandler) {
    return new FundTransactionHistoryViewModel(loginSessionHandler);
  }
}
