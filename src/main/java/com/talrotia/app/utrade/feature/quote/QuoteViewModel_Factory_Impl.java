/*
 * Adapts QuoteViewModel_Factory to the QuoteViewModel.Factory interface so that a DefaultValues
 * can be supplied when a view model is created. Both static methods wrap one new adapter in an
 * InstanceFactory, which returns that same adapter on every request.
 */
package com.talrotia.app.utrade.feature.quote;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class QuoteViewModel_Factory_Impl implements QuoteViewModel.Factory {
  private final QuoteViewModel_Factory delegateFactory;

  QuoteViewModel_Factory_Impl(QuoteViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QuoteViewModel create(QuoteViewModel.Factory.DefaultValues defaultValues) {
    // Passes the argument straight to the delegate, which resolves the injected dependencies
    // itself.
    return delegateFactory.get(defaultValues);
  }

  public static Provider<QuoteViewModel.Factory> create(QuoteViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new QuoteViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed as Dagger's own Provider instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<QuoteViewModel.Factory> createFactoryProvider(
      QuoteViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new QuoteViewModel_Factory_Impl(delegateFactory));
  }
}
