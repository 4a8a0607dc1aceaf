/*
 * Builds WatchlistEditViewModel instances by joining one value known only at call time, the
 * selected WatchlistTabs, with eight dependencies taken from injected Providers. The class keeps
 * the providers, not resolved objects. Each get call asks every provider again and passes the
 * results, with the tab, to newInstance, which calls the view model constructor.
 * WatchlistEditViewModel_Factory_Impl wraps this class so that callers only need to supply the
 * tab. Because of this, the class does not implement a no-argument Factory interface.
 */
package com.talrotia.app.utrade.feature.home;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.GetAStockNameUseCase;
import com.talrotia.app.utrade.data.domain.GetHkStockNameUseCase;
import com.talrotia.app.utrade.data.domain.GetUsStockNameUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.watchlist.GatewayDividendWatchlistHandler;
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler;

import javax.inject.Provider;

/**
 * Nothing is resolved when the factory is built. Whether two view models share a dependency object
 * depends only on what each provider returns from its get.
 */
public final class WatchlistEditViewModel_Factory {
  /**
   * Each field holds one source for a constructor argument. The tab has no provider, because it
   * always comes from the caller of get.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetHkStockNameUseCase> getHkStockNameProvider;

  private final Provider<GetUsStockNameUseCase> getUsStockNameProvider;

  private final Provider<GetAStockNameUseCase> getAStockNameProvider;

  private final Provider<GatewayDividendWatchlistHandler> gatewayDividendWatchlistHandlerProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  private final Provider<WatchlistHandler> watchlistHandlerProvider;

  private final Provider<FormatStockCodeUseCase> formatStockCodeProvider;

  /**
   * Stores the eight providers without calling any of them, so a provider that fails only fails
   * later, inside get.
   */
  public WatchlistEditViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetHkStockNameUseCase> getHkStockNameProvider,
      Provider<GetUsStockNameUseCase> getUsStockNameProvider,
      Provider<GetAStockNameUseCase> getAStockNameProvider,
      Provider<GatewayDividendWatchlistHandler> gatewayDividendWatchlistHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getHkStockNameProvider = getHkStockNameProvider;
    this.getUsStockNameProvider = getUsStockNameProvider;
    this.getAStockNameProvider = getAStockNameProvider;
    this.gatewayDividendWatchlistHandlerProvider = gatewayDividendWatchlistHandlerProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.watchlistHandlerProvider = watchlistHandlerProvider;
    this.formatStockCodeProvider = formatStockCodeProvider;
  }

  /**
   * Calls each of the eight providers exactly once per call, in constructor order. The selectedTab
   * goes into the second position, between the context and the HK name use case. Two calls with
   * the same tab still produce two separate view models.
   */
  public WatchlistEditViewModel get(WatchlistTabs selectedTab) {
    return newInstance(applicationContextProvider.get(), selectedTab, getHkStockNameProvider.get(), getUsStockNameProvider.get(), getAStockNameProvider.get(), gatewayDividendWatchlistHandlerProvider.get(), loginSessionHandlerProvider.get(), watchlistHandlerProvider.get(), formatStockCodeProvider.get());
  }

  /**
   * Static entry point that does the same thing as the constructor. It takes the same eight
   * providers in the same order.
   */
  public static WatchlistEditViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetHkStockNameUseCase> getHkStockNameProvider,
      Provider<GetUsStockNameUseCase> getUsStockNameProvider,
      Provider<GetAStockNameUseCase> getAStockNameProvider,
      Provider<GatewayDividendWatchlistHandler> gatewayDividendWatchlistHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeProvider) {
    return new WatchlistEditViewModel_Factory(applicationContextProvider, getHkStockNameProvider, getUsStockNameProvider, getAStockNameProvider, gatewayDividendWatchlistHandlerProvider, loginSessionHandlerProvider, watchlistHandlerProvider, formatStockCodeProvider);
  }

  /**
   * Lets code that already has resolved objects build the view model without providers. The
   * arguments go straight to the constructor, in the same order as its parameters, with
   * selectedTab second.
   */
  public static WatchlistEditViewModel newInstance(Context applicationContext,
      WatchlistTabs selectedTab, GetHkStockNameUseCase getHkStockName,
      GetUsStockNameUseCase getUsStockName, GetAStockNameUseCase getAStockName,
      GatewayDividendWatchlistHandler gatewayDividendWatchlistHandler,
      LoginSessionHandler loginSessionHandler, WatchlistHandler watchlistHandler,
      FormatStockCodeUseCase formatStockCode) {
    return new WatchlistEditViewModel(applicationContext, selectedTab, getHkStockName, getUsStockName, getAStockName, gatewayDividendWatchlistHandler, loginSessionHandler, watchlistHandler, formatStockCode);
  }
}
