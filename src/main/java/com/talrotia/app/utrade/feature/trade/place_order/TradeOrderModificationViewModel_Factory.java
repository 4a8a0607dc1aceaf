/*
 * Builds TradeOrderModificationViewModel instances from five providers: application Context, the
 * quote resource repository, the modify-order use case, the spread formatter and the login session
 * handler. create() wraps the providers once. Each get() asks every provider for its current value
 * in constructor order and passes the values through newInstance to the constructor. The only
 * state is the stored providers, which are final and set only in the constructor.
 */
package com.talrotia.app.utrade.feature.trade.place_order;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.trade.FormatSpreadUseCase;
import com.talrotia.app.utrade.data.domain.trade.PostTradeModifyOrderUseCase;
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeOrderModificationViewModel_Factory implements Factory<TradeOrderModificationViewModel> {
  /**
   * Holding providers rather than values means each view model build gets whatever the binding
   * yields at that moment, not a value captured when the factory was wired.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider;

  private final Provider<PostTradeModifyOrderUseCase> postModifyOrderProvider;

  private final Provider<FormatSpreadUseCase> formatSpreadProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  /**
   * Only stores the providers; nothing is resolved here, so constructing the factory builds no
   * dependency.
   */
  public TradeOrderModificationViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<PostTradeModifyOrderUseCase> postModifyOrderProvider,
      Provider<FormatSpreadUseCase> formatSpreadProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.quoteseResourceDataRepositoryProvider = quoteseResourceDataRepositoryProvider;
    this.postModifyOrderProvider = postModifyOrderProvider;
    this.formatSpreadProvider = formatSpreadProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public TradeOrderModificationViewModel get() {
    // Providers are called in argument order. If any binding throws while building, the exception
    // propagates and no view model is created.
    return newInstance(applicationContextProvider.get(), quoteseResourceDataRepositoryProvider.get(), postModifyOrderProvider.get(), formatSpreadProvider.get(), loginSessionHandlerProvider.get());
  }

  public static TradeOrderModificationViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<PostTradeModifyOrderUseCase> postModifyOrderProvider,
      Provider<FormatSpreadUseCase> formatSpreadProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new TradeOrderModificationViewModel_Factory(applicationContextProvider, quoteseResourceDataRepositoryProvider, postModifyOrderProvider, formatSpreadProvider, loginSessionHandlerProvider);
  }

  /**
   * Parameter order mirrors the constructor exactly. Adding or reordering a dependency means
   * changing the fields, the constructor, create(), get() and this method together.
   */
  public static TradeOrderModificationViewModel newInstance(Context applicationContext,
      QuoteseResourceDataRepository quoteseResourceDataRepository,
      PostTradeModifyOrderUseCase postModifyOrder, FormatSpreadUseCase formatSpread,
      LoginSessionHandler loginSessionHandler) {
    return new TradeOrderModificationViewModel(applicationContext, quoteseResourceDataRepository, postModifyOrder, formatSpread, loginSessionHandler);
  }
}
