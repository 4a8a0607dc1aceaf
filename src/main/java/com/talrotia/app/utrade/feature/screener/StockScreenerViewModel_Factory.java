/*
 * Builds StockScreenerViewModel from a screener handler provider and a watchlist handler provider.
 * The providers are stored at construction and resolved only inside get, once each per call. The
 * resolved values are then passed to newInstance in constructor order.
 */
package com.talrotia.app.utrade.feature.screener;

import com.talrotia.app.utrade.util.watchlist.WatchlistHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StockScreenerViewModel_Factory implements Factory<StockScreenerViewModel> {
  private final Provider<StockScreenerHandler> stockScreenerHandlerProvider;

  private final Provider<WatchlistHandler> watchlistHandlerProvider;

  public StockScreenerViewModel_Factory(
      Provider<StockScreenerHandler> stockScreenerHandlerProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider) {
    this.stockScreenerHandlerProvider = stockScreenerHandlerProvider;
    this.watchlistHandlerProvider = watchlistHandlerProvider;
  }

  /**
   * Each call creates a separate view model. Whether the two handlers are shared between view
   * models depends on their providers' scopes.
   */
  @Override
  public StockScreenerViewModel get() {
    return newInstance(stockScreenerHandlerProvider.get(), watchlistHandlerProvider.get());
  }

  public static StockScreenerViewModel_Factory create(
      Provider<StockScreenerHandler> stockScreenerHandlerProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider) {
    return new StockScreenerViewModel_Factory(stockScreenerHandlerProvider, watchlistHandlerProvider);
  }

  /**
   * Serves as the direct construction path that get also uses, keeping the handler-then-watchlist
   * argument order in one place.
   */
  public static StockScreenerViewModel newInstance(StockScreenerHandler stockScreenerHandler,
      WatchlistHandler watchlistHandler) {
    return new StockScreenerViewModel(stockScreenerHandler, watchlistHandler);
  }
}
