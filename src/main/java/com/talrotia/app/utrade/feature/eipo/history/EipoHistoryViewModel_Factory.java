/*
 * Builds EipoHistoryViewModel instances for Dagger from three providers: an application Context, a
 * GetEIPOHistoryDataUseCase and a LoginSessionHandler. create() only wraps the providers. get()
 * reads one value from each, in constructor order, and passes them to newInstance(), which calls
 * the constructor. Nothing is cached, so every get() produces a new ViewModel and scoping is left
 * to whoever holds this factory.
 */
package com.talrotia.app.utrade.feature.eipo.history;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.eipo.GetEIPOHistoryDataUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EipoHistoryViewModel_Factory implements Factory<EipoHistoryViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetEIPOHistoryDataUseCase> getHistoryItemsProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public EipoHistoryViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetEIPOHistoryDataUseCase> getHistoryItemsProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getHistoryItemsProvider = getHistoryItemsProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public EipoHistoryViewModel get() {
    // The providers are read in the order Context, history use case, then session handler.
    // Reordering these arguments would break the match with newInstance()'s parameters.
    return newInstance(applicationContextProvider.get(), getHistoryItemsProvider.get(), loginSessionHandlerProvider.get());
  }

  public static EipoHistoryViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetEIPOHistoryDataUseCase> getHistoryItemsProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    // No provider is read here, so create() can run before any dependency is ready.
    return new EipoHistoryViewModel_Factory(applicationContextProvider, getHistoryItemsProvider, loginSessionHandlerProvider);
  }

  public static EipoHistoryViewModel newInstance(Context applicationContext,
      GetEIPOHistoryDataUseCase getHistoryItems, LoginSessionHandler loginSessionHandler) {
    return new EipoHistoryViewModel(applicationContext, getHistoryItems, loginSessionHandler);
  }
}
