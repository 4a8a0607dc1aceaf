/*
 * Builds WatchlistViewModel from eight dependencies that are all taken from injected Providers.
 * Unlike the edit view model's factory, it needs no value from the caller, so it implements
 * Dagger's no-argument Factory. Each get resolves every provider again and passes the results to
 * newInstance, which calls the constructor. The static create and the public constructor build the
 * same factory.
 */
package com.talrotia.app.utrade.feature.home;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase;
import com.talrotia.app.utrade.data.domain.watchlist.GetWatchListDataUseCase;
import com.talrotia.app.utrade.datastore.PersistentUiStateDataSource;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps providers, not objects, so every get call asks each provider afresh. Whether view models
 * share dependencies therefore depends on those providers.
 */
public final class WatchlistViewModel_Factory implements Factory<WatchlistViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<WatchlistHandler> watchlistHandlerProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  private final Provider<FormatStockCodeUseCase> formatStockCodeUseCaseProvider;

  /**
   * The field name says stock data, but the provider's type is GetWatchListDataUseCase;
   * newInstance passes it as the getWatchListStockData argument.
   */
  private final Provider<GetWatchListDataUseCase> getWatchListStockDataProvider;

  private final Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider;

  private final Provider<PersistentUiStateDataSource> persistentUiStateProvider;

  /**
   * Stores the providers without calling them, so errors in resolving dependencies only show up
   * during get.
   */
  public WatchlistViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeUseCaseProvider,
      Provider<GetWatchListDataUseCase> getWatchListStockDataProvider,
      Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider,
      Provider<PersistentUiStateDataSource> persistentUiStateProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.watchlistHandlerProvider = watchlistHandlerProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.formatStockCodeUseCaseProvider = formatStockCodeUseCaseProvider;
    this.getWatchListStockDataProvider = getWatchListStockDataProvider;
    this.getUsMarketStatusProvider = getUsMarketStatusProvider;
    this.persistentUiStateProvider = persistentUiStateProvider;
  }

  /**
   * Resolves all eight providers once per call, in the order the constructor's parameters are
   * listed, and returns a new view model each time.
   */
  @Override
  public WatchlistViewModel get() {
    return newInstance(applicationContextProvider.get(), watchlistHandlerProvider.get(), appSettingsHandlerProvider.get(), loginSessionHandlerProvider.get(), formatStockCodeUseCaseProvider.get(), getWatchListStockDataProvider.get(), getUsMarketStatusProvider.get(), persistentUiStateProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static WatchlistViewModel_Factory create(Provider<Context> applicationContextProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeUseCaseProvider,
      Provider<GetWatchListDataUseCase> getWatchListStockDataProvider,
      Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider,
      Provider<PersistentUiStateDataSource> persistentUiStateProvider) {
    return new WatchlistViewModel_Factory(applicationContextProvider, watchlistHandlerProvider, appSettingsHandlerProvider, loginSessionHandlerProvider, formatStockCodeUseCaseProvider, getWatchListStockDataProvider, getUsMarketStatusProvider, persistentUiStateProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. The arguments are passed on
   * unchanged, in the order the constructor declares them.
   */
  public static WatchlistViewModel newInstance(Context applicationContext,
      WatchlistHandler watchlistHandler, AppSettingsHandler appSettingsHandler,
      LoginSessionHandler loginSessionHandler, FormatStockCodeUseCase formatStockCodeUseCase,
      GetWatchListDataUseCase getWatchListStockData, GetUsMarketStatusUseCase getUsMarketStatus,
      PersistentUiStateDataSource persistentUiState) {
    return new WatchlistViewModel(applicationContext, watchlistHandler, appSettingsHandler, loginSessionHandler, formatStockCodeUseCase, getWatchListStockData, getUsMarketStatus, persistentUiState);
  }
}
