/*
 * Builds MainActivityViewModel instances for Dagger. The factory holds one Provider per
 * constructor dependency. Each get() call pulls a value from all five providers and passes them to
 * newInstance, which calls the constructor. The public constructor and create only store the
 * providers, so no dependency is resolved until get() runs.
 */
package com.talrotia.app.utrade;

import android.content.Context;

import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository;
import com.talrotia.app.utrade.util.client_version.ClientVersionHandler;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.verify_company.VerifyCompanyHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  // Provider fields are read only inside get(), so looking up each dependency waits until a view
  // model is actually requested.
  private final Provider<Context> applicationContextProvider;

  private final Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  private final Provider<VerifyCompanyHandler> verifyCompanyHandlerProvider;

  private final Provider<ClientVersionHandler> clientVersionHandlerProvider;

  public MainActivityViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<VerifyCompanyHandler> verifyCompanyHandlerProvider,
      Provider<ClientVersionHandler> clientVersionHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.quoteseResourceDataRepositoryProvider = quoteseResourceDataRepositoryProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.verifyCompanyHandlerProvider = verifyCompanyHandlerProvider;
    this.clientVersionHandlerProvider = clientVersionHandlerProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Providers are queried in constructor-parameter order. If any get() throws, no view model is
    // built and the later providers are never asked. Each call constructs a new
    // MainActivityViewModel, but whether its dependencies are new depends on what each provider
    // returns.
    return newInstance(applicationContextProvider.get(), quoteseResourceDataRepositoryProvider.get(), loginSessionHandlerProvider.get(), verifyCompanyHandlerProvider.get(), clientVersionHandlerProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<VerifyCompanyHandler> verifyCompanyHandlerProvider,
      Provider<ClientVersionHandler> clientVersionHandlerProvider) {
    return new MainActivityViewModel_Factory(applicationContextProvider, quoteseResourceDataRepositoryProvider, loginSessionHandlerProvider, verifyCompanyHandlerProvider, clientVersionHandlerProvider);
  }

  // Lets a caller that already holds the five dependencies build the view model without providers.
  // The argument order must match the MainActivityViewModel constructor exactly.
  public static MainActivityViewModel newInstance(Context applicationContext,
      QuoteseResourceDataRepository quoteseResourceDataRepository,
      LoginSessionHandler loginSessionHandler, VerifyCompanyHandler verifyCompanyHandler,
      ClientVersionHandler clientVersionHandler) {
    return new MainActivityViewModel(applicationContext, quoteseResourceDataRepository, loginSessionHandler, verifyCompanyHandler, clientVersionHandler);
  }
}
