/*
 * Builds IqPortfolioEditViewModel instances from a UserWatchlistType.IqPortfolio chosen at runtime
 * and six injected dependencies: the application context, the two stock-name use cases, the login
 * session handler, the watchlist handler and the stock-code formatter. The constructor stores the
 * providers. get resolves them and puts the portfolio type in second place, and
 * IqPortfolioEditViewModel_Factory_Impl exposes get through the view model's Factory interface.
 */
package com.talrotia.app.utrade.feature.home;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.GetHkStockNameUseCase;
import com.talrotia.app.utrade.data.domain.GetUsStockNameUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.watchlist.UserWatchlistType;
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler;

import javax.inject.Provider;

public final class IqPortfolioEditViewModel_Factory {
  /**
   * The providers are held unresolved, and nothing is built until get runs.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetHkStockNameUseCase> getHkStockNameProvider;

  private final Provider<GetUsStockNameUseCase> getUsStockNameProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  private final Provider<WatchlistHandler> watchlistHandlerProvider;

  private final Provider<FormatStockCodeUseCase> formatStockCodeProvider;

  public IqPortfolioEditViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetHkStockNameUseCase> getHkStockNameProvider,
      Provider<GetUsStockNameUseCase> getUsStockNameProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getHkStockNameProvider = getHkStockNameProvider;
    this.getUsStockNameProvider = getUsStockNameProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.watchlistHandlerProvider = watchlistHandlerProvider;
    this.formatStockCodeProvider = formatStockCodeProvider;
  }

  public IqPortfolioEditViewModel get(UserWatchlistType.IqPortfolio iqPortfolioType) {
    // Each call resolves all six providers and passes iqPortfolioType through unchanged. View
    // models for different portfolio types share dependencies only where a provider returns a
    // shared instance.
    return newInstance(applicationContextProvider.get(), iqPortfolioType, getHkStockNameProvider.get(), getUsStockNameProvider.get(), loginSessionHandlerProvider.get(), watchlistHandlerProvider.get(), formatStockCodeProvider.get());
  }

  /**
   * Each Provider has a different generic type, so a misordered argument fails to compile instead
   * of swapping dependencies.
   */
  public static IqPortfolioEditViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetHkStockNameUseCase> getHkStockNameProvider,
      Provider<GetUsStockNameUseCase> getUsStockNameProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeProvider) {
    return new IqPortfolioEditViewModel_Factory(applicationContextProvider, getHkStockNameProvider, getUsStockNameProvider, loginSessionHandlerProvider, watchlistHandlerProvider, formatStockCodeProvider);
  }

  /**
   * The order matches the view model constructor: context, portfolio type, the two name use cases,
   * session handler, watchlist handler, then formatter. All seven types differ, so a mismatch
   * fails to compile.
   */
  public static IqPortfolioEditViewModel newInstance(Context applicationContext,
      UserWatchlistType.IqPortfolio iqPortfolioType, GetHkStockNameUseCase getHkStockName,
      GetUsStockNameUseCase getUsStockName, LoginSessionHandler loginSessionHandler,
      WatchlistHandler watchlistHandler, FormatStockCodeUseCase formatStockCode) {
    return new IqPortfolioEditViewModel(applicationContext, iqPortfolioType, getHkStockName, getUsStockName, loginSessionHandler, watchlistHandler, formatStockCode);
  }
}
