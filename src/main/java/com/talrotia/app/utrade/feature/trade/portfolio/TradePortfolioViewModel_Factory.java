/*
 * Builds TradePortfolioViewModel objects for Dagger from six providers, one per constructor
 * argument. create() wraps the providers in a new factory. Each get() then asks every provider for
 * a value and passes the six results to newInstance(), which calls the view model constructor with
 * them in the same order. The factory keeps no state besides the providers, so one factory can
 * serve every request for the view model.
 */
package com.talrotia.app.utrade.feature.trade.portfolio;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.trade.GetTradeAccountInfoDataUseCase;
import com.talrotia.app.utrade.data.domain.trade.GetTradePortfolioHoldingDataUseCase;
import com.talrotia.app.utrade.data.domain.trade.GetTradePortfolioHoldingDetailDataUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradePortfolioViewModel_Factory implements Factory<TradePortfolioViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get() runs, and each get()
   * asks every provider again.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetTradeAccountInfoDataUseCase> getAccountInfoProvider;

  private final Provider<GetTradePortfolioHoldingDataUseCase> getPortfolioHoldingProvider;

  private final Provider<GetTradePortfolioHoldingDetailDataUseCase> getPortfolioDetailProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public TradePortfolioViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetTradeAccountInfoDataUseCase> getAccountInfoProvider,
      Provider<GetTradePortfolioHoldingDataUseCase> getPortfolioHoldingProvider,
      Provider<GetTradePortfolioHoldingDetailDataUseCase> getPortfolioDetailProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getAccountInfoProvider = getAccountInfoProvider;
    this.getPortfolioHoldingProvider = getPortfolioHoldingProvider;
    this.getPortfolioDetailProvider = getPortfolioDetailProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public TradePortfolioViewModel get() {
    // Calls the six providers in constructor order and builds a new view model each time, so two
    // get() calls return two distinct view models even if the providers return shared
    // dependencies.
    return newInstance(applicationContextProvider.get(), getAccountInfoProvider.get(), getPortfolioHoldingProvider.get(), getPortfolioDetailProvider.get(), appSettingsHandlerProvider.get(), loginSessionHandlerProvider.get());
  }

  /**
   * Makes a new factory on every call with no caching; it only forwards the providers to the
   * constructor.
   */
  public static TradePortfolioViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetTradeAccountInfoDataUseCase> getAccountInfoProvider,
      Provider<GetTradePortfolioHoldingDataUseCase> getPortfolioHoldingProvider,
      Provider<GetTradePortfolioHoldingDetailDataUseCase> getPortfolioDetailProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new TradePortfolioViewModel_Factory(applicationContextProvider, getAccountInfoProvider, getPortfolioHoldingProvider, getPortfolioDetailProvider, appSettingsHandlerProvider, loginSessionHandlerProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the view model without providers.
   * Parameter order must match the TradePortfolioViewModel constructor, so a new dependency needs
   * matching changes to the fields, both constructors, create() and get().
   */
  public static TradePortfolioViewModel newInstance(Context applicationContext,
      GetTradeAccountInfoDataUseCase getAccountInfo,
      GetTradePortfolioHoldingDataUseCase getPortfolioHolding,
      GetTradePortfolioHoldingDetailDataUseCase getPortfolioDetail,
      AppSettingsHandler appSettingsHandler, LoginSessionHandler loginSessionHandler) {
    return new TradePortfolioViewModel(applicationContext, getAccountInfo, getPortfolioHolding, getPortfolioDetail, appSettingsHandler, loginSessionHandler);
  }
}
