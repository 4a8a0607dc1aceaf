/*
 * Builds LoginViewModel instances from ten providers: the application Context, the user-info,
 * important-notice, login-session, client-version, watchlist, dividend-watchlist and Timer108
 * handlers, a notice-release use case and a FirebaseTokenDataSource. The graph gets the factory
 * from create(), which only stores the providers. Each get() then resolves every provider and
 * passes the values to newInstance, which invokes the LoginViewModel constructor. newInstance also
 * accepts ready-made dependencies, so a caller can build the view model without providers. The
 * providers are the factory's only state, so repeated get() calls do not affect each other.
 */
package com.talrotia.app.utrade.feature.login;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.notice.GetNoticeReleaseUseCase;
import com.talrotia.app.utrade.datastore.FirebaseTokenDataSource;
import com.talrotia.app.utrade.util.ImportantNoticeHandler;
import com.talrotia.app.utrade.util.UserInfoHandler;
import com.talrotia.app.utrade.util.app_status.Timer108Handler;
import com.talrotia.app.utrade.util.client_version.ClientVersionHandler;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.watchlist.GatewayDividendWatchlistHandler;
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Held as providers rather than values, so nothing is resolved until get() runs. An unscoped
   * provider can then hand each new view model a fresh value.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<UserInfoHandler> userInfoHandlerProvider;

  private final Provider<ImportantNoticeHandler> importantNoticeHandlerProvider;

  private final Provider<GetNoticeReleaseUseCase> getNoticeReleaseDataProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  private final Provider<ClientVersionHandler> clientVersionHandlerProvider;

  private final Provider<FirebaseTokenDataSource> firebaseTokenProvider;

  private final Provider<WatchlistHandler> watchlistHandlerProvider;

  private final Provider<GatewayDividendWatchlistHandler> gatewayDividendWatchlistHandlerProvider;

  private final Provider<Timer108Handler> timer108HandlerProvider;

  /**
   * Stores the providers without calling them, so constructing the factory creates no
   * dependencies. A null provider goes unnoticed here and fails only when get() dereferences it.
   */
  public LoginViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<UserInfoHandler> userInfoHandlerProvider,
      Provider<ImportantNoticeHandler> importantNoticeHandlerProvider,
      Provider<GetNoticeReleaseUseCase> getNoticeReleaseDataProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<ClientVersionHandler> clientVersionHandlerProvider,
      Provider<FirebaseTokenDataSource> firebaseTokenProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider,
      Provider<GatewayDividendWatchlistHandler> gatewayDividendWatchlistHandlerProvider,
      Provider<Timer108Handler> timer108HandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.userInfoHandlerProvider = userInfoHandlerProvider;
    this.importantNoticeHandlerProvider = importantNoticeHandlerProvider;
    this.getNoticeReleaseDataProvider = getNoticeReleaseDataProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.clientVersionHandlerProvider = clientVersionHandlerProvider;
    this.firebaseTokenProvider = firebaseTokenProvider;
    this.watchlistHandlerProvider = watchlistHandlerProvider;
    this.gatewayDividendWatchlistHandlerProvider = gatewayDividendWatchlistHandlerProvider;
    this.timer108HandlerProvider = timer108HandlerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Resolves all ten providers in one pass, in the parameter order of newInstance. If a provider
    // throws, the providers before it have already run, no LoginViewModel is built, and the
    // exception propagates out of get().
    return newInstance(applicationContextProvider.get(), userInfoHandlerProvider.get(), importantNoticeHandlerProvider.get(), getNoticeReleaseDataProvider.get(), loginSessionHandlerProvider.get(), clientVersionHandlerProvider.get(), firebaseTokenProvider.get(), watchlistHandlerProvider.get(), gatewayDividendWatchlistHandlerProvider.get(), timer108HandlerProvider.get());
  }

  /**
   * Returns a new factory on every call with nothing cached, since the factory's only state is the
   * provider set passed in.
   */
  public static LoginViewModel_Factory create(Provider<Context> applicationContextProvider,
      Provider<UserInfoHandler> userInfoHandlerProvider,
      Provider<ImportantNoticeHandler> importantNoticeHandlerProvider,
      Provider<GetNoticeReleaseUseCase> getNoticeReleaseDataProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<ClientVersionHandler> clientVersionHandlerProvider,
      Provider<FirebaseTokenDataSource> firebaseTokenProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider,
      Provider<GatewayDividendWatchlistHandler> gatewayDividendWatchlistHandlerProvider,
      Provider<Timer108Handler> timer108HandlerProvider) {
    return new LoginViewModel_Factory(applicationContextProvider, userInfoHandlerProvider, importantNoticeHandlerProvider, getNoticeReleaseDataProvider, loginSessionHandlerProvider, clientVersionHandlerProvider, firebaseTokenProvider, watchlistHandlerProvider, gatewayDividendWatchlistHandlerProvider, timer108HandlerProvider);
  }

  /**
   * Passes its arguments straight to the LoginViewModel constructor in the same order. It does no
   * checks, so a null argument reaches the constructor unchanged.
   */
  public static LoginViewModel newInstance(Context applicationContext,
      UserInfoHandler userInfoHandler, ImportantNoticeHandler importantNoticeHandler,
      GetNoticeReleaseUseCase getNoticeReleaseData, LoginSessionHandler loginSessionHandler,
      ClientVersionHandler clientVersionHandler, FirebaseTokenDataSource firebaseToken,
      WatchlistHandler watchlistHandler,
      GatewayDividendWatchlistHandler gatewayDividendWatchlistHandler,
      Timer108Handler timer108Handler) {
    return new LoginViewModel(applicationContext, userInfoHandler, importantNoticeHandler, getNoticeReleaseData, loginSessionHandler, clientVersionHandler, firebaseToken, watchlistHandler, gatewayDividendWatchlistHandler, timer108Handler);
  }
}
