/*
 * Builds IpoViewModel instances from five providers: an application Context, three HK IPO data use
 * cases (listing, listed and pre-listing) and an AppSettingsHandler. The graph gets the factory
 * through create(), which only stores the providers. Each later get() pulls one value from every
 * provider and hands them to newInstance, which calls the IpoViewModel constructor. A caller that
 * already holds the dependencies can call newInstance directly and skip the providers. The
 * providers are the factory's only state, so one factory can serve many get() calls.
 */
package com.talrotia.app.utrade.feature.ipo;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.market.ipo.GetMarketHkIpoListedDataUseCase;
import com.talrotia.app.utrade.data.domain.market.ipo.GetMarketHkIpoListingDataUseCase;
import com.talrotia.app.utrade.data.domain.market.ipo.GetMarketHkIpoPreListingDataUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpoViewModel_Factory implements Factory<IpoViewModel> {
  /**
   * The providers are kept unresolved, so no dependency is created until get() runs.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketHkIpoListingDataUseCase> getMarketHkListingIpoDataProvider;

  private final Provider<GetMarketHkIpoListedDataUseCase> getMarketHkListedIpoDataProvider;

  private final Provider<GetMarketHkIpoPreListingDataUseCase> getMarketHkPreListingIpoDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public IpoViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIpoListingDataUseCase> getMarketHkListingIpoDataProvider,
      Provider<GetMarketHkIpoListedDataUseCase> getMarketHkListedIpoDataProvider,
      Provider<GetMarketHkIpoPreListingDataUseCase> getMarketHkPreListingIpoDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getMarketHkListingIpoDataProvider = getMarketHkListingIpoDataProvider;
    this.getMarketHkListedIpoDataProvider = getMarketHkListedIpoDataProvider;
    this.getMarketHkPreListingIpoDataProvider = getMarketHkPreListingIpoDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public IpoViewModel get() {
    // Each get() asks every provider once, in constructor parameter order, and returns a new
    // IpoViewModel. Whether the dependencies are shared between view models depends on how each
    // provider is scoped.
    return newInstance(applicationContextProvider.get(), getMarketHkListingIpoDataProvider.get(), getMarketHkListedIpoDataProvider.get(), getMarketHkPreListingIpoDataProvider.get(), appSettingsHandlerProvider.get());
  }

  public static IpoViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIpoListingDataUseCase> getMarketHkListingIpoDataProvider,
      Provider<GetMarketHkIpoListedDataUseCase> getMarketHkListedIpoDataProvider,
      Provider<GetMarketHkIpoPreListingDataUseCase> getMarketHkPreListingIpoDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    // Returns a new factory on every call with nothing cached, since the factory's state is the
    // provider set passed in.
    return new IpoViewModel_Factory(applicationContextProvider, getMarketHkListingIpoDataProvider, getMarketHkListedIpoDataProvider, getMarketHkPreListingIpoDataProvider, appSettingsHandlerProvider);
  }

  public static IpoViewModel newInstance(Context applicationContext,
      GetMarketHkIpoListingDataUseCase getMarketHkListingIpoData,
      GetMarketHkIpoListedDataUseCase getMarketHkListedIpoData,
      GetMarketHkIpoPreListingDataUseCase getMarketHkPreListingIpoData,
      AppSettingsHandler appSettingsHandler) {
    return new IpoViewModel(applicationContext, getMarketHkListingIpoData, getMarketHkListedIpoData, getMarketHkPreListingIpoData, appSettingsHandler);
  }
}
