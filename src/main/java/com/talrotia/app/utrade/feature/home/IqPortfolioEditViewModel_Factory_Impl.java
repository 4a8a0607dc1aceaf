/*
 * Adapts IqPortfolioEditViewModel_Factory to the IqPortfolioEditViewModel.Factory interface.
 * create forwards the portfolio type to the delegate's get, and the static methods wrap one
 * adapter in a Provider that always returns that same adapter.
 */
package com.talrotia.app.utrade.feature.home;

import com.talrotia.app.utrade.util.watchlist.UserWatchlistType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IqPortfolioEditViewModel_Factory_Impl implements IqPortfolioEditViewModel.Factory {
  private final IqPortfolioEditViewModel_Factory delegateFactory;

  IqPortfolioEditViewModel_Factory_Impl(IqPortfolioEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IqPortfolioEditViewModel create(UserWatchlistType.IqPortfolio iqPortfolioType) {
    // Holds no state of its own; each call gets a new view model from the delegate.
    return delegateFactory.get(iqPortfolioType);
  }

  /**
   * The two static methods differ only in their return type, javax.inject.Provider or
   * dagger.internal.Provider, and each call builds a new adapter.
   */
  public static Provider<IqPortfolioEditViewModel.Factory> create(
      IqPortfolioEditViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IqPortfolioEditViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IqPortfolioEditViewModel.Factory> createFactoryProvider(
      IqPortfolioEditViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IqPortfolioEditViewModel_Factory_Impl(delegateFactory));
  }
}
