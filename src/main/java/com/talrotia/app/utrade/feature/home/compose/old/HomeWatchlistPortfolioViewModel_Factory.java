/*
 * Builds HomeWatchlistPortfolioViewModel instances from eight injected dependencies: the
 * application Context, the HK and US portfolio stock-data use cases, the US market status use
 * case, the watchlist, settings and login-session handlers, and a portfolio summary formatter. The
 * dependency graph calls create once to wrap the eight Providers, then calls get each time a view
 * model is needed. get resolves every Provider and passes the results to newInstance, which calls
 * the view model's constructor.
 */
package com.talrotia.app.utrade.feature.home.compose.old;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase;
import com.talrotia.app.utrade.data.domain.watchlist.FormatIQPortfolioSummaryUseCase;
import com.talrotia.app.utrade.data.domain.watchlist.GetIQPortfolioHKStockDataUseCase;
import com.talrotia.app.utrade.data.domain.watchlist.GetIQPortfolioUSStockDataUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds Providers rather than instances, so no dependency is resolved when the factory is built,
 * only when get runs.
 */
public final class HomeWatchlistPortfolioViewModel_Factory implements Factory<HomeWatchlistPortfolioViewModel> {
  /**
   * Each Provider field is final and set once in the constructor, and the factory keeps no other
   * state, so one factory can serve repeated get calls.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetIQPortfolioHKStockDataUseCase> getPortfolioHkStockDataProvider;

  private final Provider<GetIQPortfolioUSStockDataUseCase> getPortfolioUsStockDataProvider;

  private final Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider;

  private final Provider<WatchlistHandler> watchlistHandlerProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  private final Provider<FormatIQPortfolioSummaryUseCase> formatIQPortfolioSummaryProvider;

  public HomeWatchlistPortfolioViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetIQPortfolioHKStockDataUseCase> getPortfolioHkStockDataProvider,
      Provider<GetIQPortfolioUSStockDataUseCase> getPortfolioUsStockDataProvider,
      Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<FormatIQPortfolioSummaryUseCase> formatIQPortfolioSummaryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getPortfolioHkStockDataProvider = getPortfolioHkStockDataProvider;
    this.getPortfolioUsStockDataProvider = getPortfolioUsStockDataProvider;
    this.getUsMarketStatusProvider = getUsMarketStatusProvider;
    this.watchlistHandlerProvider = watchlistHandlerProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.formatIQPortfolioSummaryProvider = formatIQPortfolioSummaryProvider;
  }

  @Override
  public HomeWatchlistPortfolioViewModel get() {
    // Every call resolves all eight Providers in the constructor's parameter order and returns a
    // new view model. Whether the dependencies behind them are shared depends on how each Provider
    // is bound. Each parameter has a distinct type, so a reordered argument list fails to compile
    // rather than passing the wrong objects.
    return newInstance(applicationContextProvider.get(), getPortfolioHkStockDataProvider.get(), getPortfolioUsStockDataProvider.get(), getUsMarketStatusProvider.get(), watchlistHandlerProvider.get(), appSettingsHandlerProvider.get(), loginSessionHandlerProvider.get(), formatIQPortfolioSummaryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the same eight Providers in the
   * same order.
   */
  public static HomeWatchlistPortfolioViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetIQPortfolioHKStockDataUseCase> getPortfolioHkStockDataProvider,
      Provider<GetIQPortfolioUSStockDataUseCase> getPortfolioUsStockDataProvider,
      Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<FormatIQPortfolioSummaryUseCase> formatIQPortfolioSummaryProvider) {
    return new HomeWatchlistPortfolioViewModel_Factory(applicationContextProvider, getPortfolioHkStockDataProvider, getPortfolioUsStockDataProvider, getUsMarketStatusProvider, watchlistHandlerProvider, appSettingsHandlerProvider, loginSessionHandlerProvider, formatIQPortfolioSummaryProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved dependencies and need no
   * Providers. get also routes through here, so both paths share this single constructor call.
   */
  public static HomeWatchlistPortfolioViewModel newInstance(Context applicationContext,
      GetIQPortfolioHKStockDataUseCase getPortfolioHkStockData,
      GetIQPortfolioUSStockDataUseCase getPortfolioUsStockData,
      GetUsMarketStatusUseCase getUsMarketStatus, WatchlistHandler watchlistHandler,
      AppSettingsHandler appSettingsHandler, LoginSessionHandler loginSessionHandler,
      FormatIQPortfolioSummaryUseCase formatIQPortfolioSummary) {
    // Adding, removing or reordering a constructor parameter of HomeWatchlistPortfolioViewModel
    // needs matching edits here, in get, in create, in the constructor and in the fields.
    return new HomeWatchlistPortfolioViewModel(applicationContext, getPortfolioHkStockData, getPortfolioUsStockData, getUsMarketStatus, watchlistHandler, appSettingsHandler, loginSessionHandler, formatIQPortfolioSummary);
  }
}
