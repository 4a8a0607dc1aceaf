/*
 * Adapts IqPortfolioEditDialogViewModel_Factory to the IqPortfolioEditDialogViewModel.Factory
 * interface. create forwards the stock code to the delegate's get, and the static methods wrap one
 * adapter in a Provider that always returns that same adapter.
 */
package com.talrotia.app.utrade.feature.home;

import com.talrotia.app.shared.dclb.model.StockCode;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IqPortfolioEditDialogViewModel_Factory_Impl implements IqPortfolioEditDialogViewModel.Factory {
  private final IqPortfolioEditDialogViewModel_Factory delegateFactory;

  IqPortfolioEditDialogViewModel_Factory_Impl(
      IqPortfolioEditDialogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IqPortfolioEditDialogViewModel create(StockCode stockCode) {
    // Holds no state of its own; each call gets a new view model from the delegate.
    return delegateFactory.get(stockCode);
  }

  /**
   * The two static methods differ only in their return type, javax.inject.Provider or
   * dagger.internal.Provider, and each call builds a new adapter around the delegate.
   */
  public static Provider<IqPortfolioEditDialogViewModel.Factory> create(
      IqPortfolioEditDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IqPortfolioEditDialogViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IqPortfolioEditDialogViewModel.Factory> createFactoryProvider(
      IqPortfolioEditDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IqPortfolioEditDialogViewModel_Factory_Impl(delegateFactory));
  }
}
