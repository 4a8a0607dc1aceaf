/*
 * Adapts TradePlaceOrderViewModel_Factory to the TradePlaceOrderViewModel.Factory interface, so
 * callers pass DefaultValues at creation time. create(DefaultValues) forwards directly to the
 * delegate's get. Both static methods wrap one new adapter in an InstanceFactory, so the returned
 * provider yields that same adapter on every call.
 */
package com.talrotia.app.utrade.feature.trade.place_order;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TradePlaceOrderViewModel_Factory_Impl implements TradePlaceOrderViewModel.Factory {
  private final TradePlaceOrderViewModel_Factory delegateFactory;

  TradePlaceOrderViewModel_Factory_Impl(TradePlaceOrderViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TradePlaceOrderViewModel create(DefaultValues defaultValues) {
    return delegateFactory.get(defaultValues);
  }

  public static Provider<TradePlaceOrderViewModel.Factory> create(
      TradePlaceOrderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TradePlaceOrderViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as the javax-typed create above, but typed as dagger.internal.Provider for callers that
   * need that interface.
   */
  public static dagger.internal.Provider<TradePlaceOrderViewModel.Factory> createFactoryProvider(
      TradePlaceOrderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TradePlaceOrderViewModel_Factory_Impl(delegateFactory));
  }
}
