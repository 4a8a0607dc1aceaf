/*
 * Builds TradeOrderConfirmationViewModel instances for the dependency graph from three providers:
 * an application Context, the new-order use case and the login session handler. create() stores
 * the providers once. Each get() then asks every provider for its value and hands the results to
 * newInstance, which calls the view model constructor in the same argument order.
 */
package com.talrotia.app.utrade.feature.trade.place_order;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.trade.PostTradeNewOrderUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeOrderConfirmationViewModel_Factory implements Factory<TradeOrderConfirmationViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<PostTradeNewOrderUseCase> postNewOrderProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public TradeOrderConfirmationViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<PostTradeNewOrderUseCase> postNewOrderProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.postNewOrderProvider = postNewOrderProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public TradeOrderConfirmationViewModel get() {
    // Providers are resolved on every call rather than at construction, so the scoping of those
    // bindings decides whether dependencies are shared between view models.
    return newInstance(applicationContextProvider.get(), postNewOrderProvider.get(), loginSessionHandlerProvider.get());
  }

  public static TradeOrderConfirmationViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<PostTradeNewOrderUseCase> postNewOrderProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new TradeOrderConfirmationViewModel_Factory(applicationContextProvider, postNewOrderProvider, loginSessionHandlerProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; the argument order must match the
   * view model constructor.
   */
  public static TradeOrderConfirmationViewModel newInstance(Context applicationContext,
      PostTradeNewOrderUseCase postNewOrder, LoginSessionHandler loginSessionHandler) {
    return new TradeOrderConfirmationViewModel(applicationContext, postNewOrder, loginSessionHandler);
  }
}
