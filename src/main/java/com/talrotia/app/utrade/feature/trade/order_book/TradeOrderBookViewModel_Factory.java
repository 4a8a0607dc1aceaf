/*
 * Builds TradeOrderBookViewModel instances from seven dependencies: the application context, five
 * use cases and the login session handler. Each dependency is held as a Provider. Each get() call
 * resolves all seven and passes them through newInstance to the constructor, so every call yields
 * a new ViewModel. create() is the static way to wire the providers, and newInstance serves
 * callers that already hold resolved dependencies. The same order of the seven dependencies runs
 * through the constructor, create(), get() and newInstance.
 */
package com.talrotia.app.utrade.feature.trade.order_book;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.trade.GetTradeOrderBookOrderDetailsUseCase;
import com.talrotia.app.utrade.data.domain.trade.GetTradeOrderBookStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.trade.GetTradeOrderBookStockDataUseCase;
import com.talrotia.app.utrade.data.domain.trade.RequestTradeCancelOrderUseCase;
import com.talrotia.app.utrade.data.domain.trade.RequestTradeReleaseOrderUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeOrderBookViewModel_Factory implements Factory<TradeOrderBookViewModel> {
  /**
   * Each field stores its Provider unresolved. Nothing is fetched until get() runs, so building
   * the factory creates none of the dependencies.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetTradeOrderBookStockCodeUseCase> getOrderBookStockCodeProvider;

  private final Provider<GetTradeOrderBookStockDataUseCase> getOrderBookStockDataProvider;

  private final Provider<GetTradeOrderBookOrderDetailsUseCase> getOrderBookOrderDetailsProvider;

  private final Provider<RequestTradeCancelOrderUseCase> requestTradeCancelOrderProvider;

  private final Provider<RequestTradeReleaseOrderUseCase> requestTradeReleaseOrderProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public TradeOrderBookViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetTradeOrderBookStockCodeUseCase> getOrderBookStockCodeProvider,
      Provider<GetTradeOrderBookStockDataUseCase> getOrderBookStockDataProvider,
      Provider<GetTradeOrderBookOrderDetailsUseCase> getOrderBookOrderDetailsProvider,
      Provider<RequestTradeCancelOrderUseCase> requestTradeCancelOrderProvider,
      Provider<RequestTradeReleaseOrderUseCase> requestTradeReleaseOrderProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    // The constructor only stores the providers and does no null checks, so a null provider only
    // shows up as a NullPointerException at the first get() call.
    this.applicationContextProvider = applicationContextProvider;
    this.getOrderBookStockCodeProvider = getOrderBookStockCodeProvider;
    this.getOrderBookStockDataProvider = getOrderBookStockDataProvider;
    this.getOrderBookOrderDetailsProvider = getOrderBookOrderDetailsProvider;
    this.requestTradeCancelOrderProvider = requestTradeCancelOrderProvider;
    this.requestTradeReleaseOrderProvider = requestTradeReleaseOrderProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public TradeOrderBookViewModel get() {
    // Arguments resolve left to right, from the context through the five use cases to the session
    // handler. All seven parameter types differ, so an argument in the wrong position fails to
    // compile rather than binding the wrong dependency.
    return newInstance(applicationContextProvider.get(), getOrderBookStockCodeProvider.get(), getOrderBookStockDataProvider.get(), getOrderBookOrderDetailsProvider.get(), requestTradeCancelOrderProvider.get(), requestTradeReleaseOrderProvider.get(), loginSessionHandlerProvider.get());
  }

  public static TradeOrderBookViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetTradeOrderBookStockCodeUseCase> getOrderBookStockCodeProvider,
      Provider<GetTradeOrderBookStockDataUseCase> getOrderBookStockDataProvider,
      Provider<GetTradeOrderBookOrderDetailsUseCase> getOrderBookOrderDetailsProvider,
      Provider<RequestTradeCancelOrderUseCase> requestTradeCancelOrderProvider,
      Provider<RequestTradeReleaseOrderUseCase> requestTradeReleaseOrderProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    // Passes the providers through in constructor order, which is also the order newInstance uses.
    return new TradeOrderBookViewModel_Factory(applicationContextProvider, getOrderBookStockCodeProvider, getOrderBookStockDataProvider, getOrderBookOrderDetailsProvider, requestTradeCancelOrderProvider, requestTradeReleaseOrderProvider, loginSessionHandlerProvider);
  }

  public static TradeOrderBookViewModel newInstance(Context applicationContext,
      GetTradeOrderBookStockCodeUseCase getOrderBookStockCode,
      GetTradeOrderBookStockDataUseCase getOrderBookStockData,
      GetTradeOrderBookOrderDetailsUseCase getOrderBookOrderDetails,
      RequestTradeCancelOrderUseCase requestTradeCancelOrder,
      RequestTradeReleaseOrderUseCase requestTradeReleaseOrder,
      LoginSessionHandler loginSessionHandler) {
    // This direct constructor call is the only place here that must follow the parameter order of
    // TradeOrderBookViewModel's constructor, and it is reached from get() and from outside callers
    // alike.
    return new TradeOrderBookViewModel(applicationContext, getOrderBookStockCode, getOrderBookStockData, getOrderBookOrderDetails, requestTradeCancelOrder, requestTradeReleaseOrder, loginSessionHandler);
  }
}
