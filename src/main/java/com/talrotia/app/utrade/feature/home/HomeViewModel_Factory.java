/*
 * Builds HomeViewModel for Dagger from six providers: the application context, the account-info
 * and portfolio-holding use cases, the settings handler, the login session handler and the
 * persistent UI state source. The constructor only stores the providers. get resolves each one and
 * hands the results to newInstance, and create is the static entry that wiring code calls. The
 * field order, constructor order and newInstance argument order all match, which keeps each
 * dependency in its own slot.
 */
package com.talrotia.app.utrade.feature.home;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.trade.GetTradeAccountInfoDataUseCase;
import com.talrotia.app.utrade.data.domain.trade.GetTradePortfolioHoldingDataUseCase;
import com.talrotia.app.utrade.datastore.PersistentUiStateDataSource;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each provider stays unresolved until get runs, so building this factory never forces any
   * dependency to be built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetTradeAccountInfoDataUseCase> getAccountInfoDataProvider;

  private final Provider<GetTradePortfolioHoldingDataUseCase> getTradePortfolioDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  private final Provider<PersistentUiStateDataSource> persistentUiStateProvider;

  public HomeViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetTradeAccountInfoDataUseCase> getAccountInfoDataProvider,
      Provider<GetTradePortfolioHoldingDataUseCase> getTradePortfolioDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<PersistentUiStateDataSource> persistentUiStateProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getAccountInfoDataProvider = getAccountInfoDataProvider;
    this.getTradePortfolioDataProvider = getTradePortfolioDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.persistentUiStateProvider = persistentUiStateProvider;
  }

  @Override
  public HomeViewModel get() {
    // Calls get on all six providers in argument order each time. A scoped provider returns its
    // shared instance while an unscoped one builds a new object, so repeated calls may or may not
    // share dependencies.
    return newInstance(applicationContextProvider.get(), getAccountInfoDataProvider.get(), getTradePortfolioDataProvider.get(), appSettingsHandlerProvider.get(), loginSessionHandlerProvider.get(), persistentUiStateProvider.get());
  }

  /**
   * Each parameter is a Provider with a different generic type, so a reordered argument fails to
   * compile instead of silently swapping dependencies.
   */
  public static HomeViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetTradeAccountInfoDataUseCase> getAccountInfoDataProvider,
      Provider<GetTradePortfolioHoldingDataUseCase> getTradePortfolioDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<PersistentUiStateDataSource> persistentUiStateProvider) {
    return new HomeViewModel_Factory(applicationContextProvider, getAccountInfoDataProvider, getTradePortfolioDataProvider, appSettingsHandlerProvider, loginSessionHandlerProvider, persistentUiStateProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without the providers. get
   * relies on this method, and any caller holding the six objects can call it directly.
   */
  public static HomeViewModel newInstance(Context applicationContext,
      GetTradeAccountInfoDataUseCase getAccountInfoData,
      GetTradePortfolioHoldingDataUseCase getTradePortfolioData,
      AppSettingsHandler appSettingsHandler, LoginSessionHandler loginSessionHandler,
      PersistentUiStateDataSource persistentUiState) {
    return new HomeViewModel(applicationContext, getAccountInfoData, getTradePortfolioData, appSettingsHandler, loginSessionHandler, persistentUiState);
  }
}
