/*
 * Adapts WatchlistEditViewModel_Factory to the WatchlistEditViewModel.Factory interface. Every
 * create(selectedTab) call is forwarded to the delegate's get, which builds a new view model each
 * time. Both static methods wrap one new adapter in InstanceFactory, and that provider then
 * returns the same adapter on every get.
 */
package com.talrotia.app.utrade.feature.home;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WatchlistEditViewModel_Factory_Impl implements WatchlistEditViewModel.Factory {
  private final WatchlistEditViewModel_Factory delegateFactory;

  WatchlistEditViewModel_Factory_Impl(WatchlistEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WatchlistEditViewModel create(WatchlistTabs selectedTab) {
    return delegateFactory.get(selectedTab);
  }

  /**
   * Returns the adapter as a javax.inject.Provider. The next method does the same but is typed as
   * dagger.internal.Provider.
   */
  public static Provider<WatchlistEditViewModel.Factory> create(
      WatchlistEditViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WatchlistEditViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<WatchlistEditViewModel.Factory> createFactoryProvider(
      WatchlistEditViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WatchlistEditViewModel_Factory_Impl(delegateFactory));
  }
}
