/*
 * Builds QuoteViewModel instances from nine injected dependencies plus a DefaultValues object that
 * is supplied by the caller at creation time instead of by injection. The constructor and create
 * only store nine providers; nothing is resolved until get runs. QuoteViewModel_Factory_Impl holds
 * one of these and forwards each QuoteViewModel.Factory.create call to get, which fetches every
 * dependency and then calls newInstance. As a result, every view model is a new object, while
 * whether dependencies are shared between view models depends on how each provider is scoped.
 */
package com.talrotia.app.utrade.feature.quote;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase;
import com.talrotia.app.utrade.data.domain.chart.GetChartDataUseCase;
import com.talrotia.app.utrade.data.domain.quote.GetQuoteBasicDataUseCase;
import com.talrotia.app.utrade.data.domain.quote.GetQuoteHkBasicDataRtssUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler;

import javax.inject.Provider;

/**
 * It does not implement Dagger's Factory because its get needs a DefaultValues argument, which
 * Factory's argument-free get cannot take.
 */
public final class QuoteViewModel_Factory {
  private final Provider<Context> applicationContextProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  private final Provider<FormatStockCodeUseCase> formatStockCodeProvider;

  private final Provider<GetQuoteBasicDataUseCase> getQuoteBasicDataProvider;

  private final Provider<GetQuoteHkBasicDataRtssUseCase> getQuoteBasicRtssDataProvider;

  private final Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider;

  private final Provider<GetChartDataUseCase> getQuoteChartDataProvider;

  private final Provider<WatchlistHandler> watchlistHandlerProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  /**
   * Providers are only stored here, not called, so building this object triggers no dependency
   * creation; the parameter order matches create and the dependency order of newInstance.
   */
  public QuoteViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeProvider,
      Provider<GetQuoteBasicDataUseCase> getQuoteBasicDataProvider,
      Provider<GetQuoteHkBasicDataRtssUseCase> getQuoteBasicRtssDataProvider,
      Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider,
      Provider<GetChartDataUseCase> getQuoteChartDataProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.formatStockCodeProvider = formatStockCodeProvider;
    this.getQuoteBasicDataProvider = getQuoteBasicDataProvider;
    this.getQuoteBasicRtssDataProvider = getQuoteBasicRtssDataProvider;
    this.getUsMarketStatusProvider = getUsMarketStatusProvider;
    this.getQuoteChartDataProvider = getQuoteChartDataProvider;
    this.watchlistHandlerProvider = watchlistHandlerProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  /**
   * Each of the nine providers is called once per invocation, in declaration order, and
   * defaultValues is appended as the tenth argument. If any provider throws, no view model is
   * built. A null defaultValues is passed through unchanged, so any check on it happens in
   * QuoteViewModel.
   */
  public QuoteViewModel get(QuoteViewModel.Factory.DefaultValues defaultValues) {
    return newInstance(applicationContextProvider.get(), loginSessionHandlerProvider.get(), formatStockCodeProvider.get(), getQuoteBasicDataProvider.get(), getQuoteBasicRtssDataProvider.get(), getUsMarketStatusProvider.get(), getQuoteChartDataProvider.get(), watchlistHandlerProvider.get(), appSettingsHandlerProvider.get(), defaultValues);
  }

  /**
   * Static counterpart of the constructor with the same nine providers in the same order; it
   * resolves nothing.
   */
  public static QuoteViewModel_Factory create(Provider<Context> applicationContextProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeProvider,
      Provider<GetQuoteBasicDataUseCase> getQuoteBasicDataProvider,
      Provider<GetQuoteHkBasicDataRtssUseCase> getQuoteBasicRtssDataProvider,
      Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider,
      Provider<GetChartDataUseCase> getQuoteChartDataProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new QuoteViewModel_Factory(applicationContextProvider, loginSessionHandlerProvider, formatStockCodeProvider, getQuoteBasicDataProvider, getQuoteBasicRtssDataProvider, getUsMarketStatusProvider, getQuoteChartDataProvider, watchlistHandlerProvider, appSettingsHandlerProvider);
  }

  /**
   * Argument order mirrors QuoteViewModel's constructor, with the caller-supplied defaultValues
   * always last; callers that already hold the dependencies can build a view model here without
   * any providers.
   */
  public static QuoteViewModel newInstance(Context applicationContext,
      LoginSessionHandler loginSessionHandler, FormatStockCodeUseCase formatStockCode,
      GetQuoteBasicDataUseCase getQuoteBasicData,
      GetQuoteHkBasicDataRtssUseCase getQuoteBasicRtssData,
      GetUsMarketStatusUseCase getUsMarketStatus, GetChartDataUseCase getQuoteChartData,
      WatchlistHandler watchlistHandler, AppSettingsHandler appSettingsHandler,
      QuoteViewModel.Factory.DefaultValues defaultValues) {
    return new QuoteViewModel(applicationContext, loginSessionHandler, formatStockCode, getQuoteBasicData, getQuoteBasicRtssData, getUsMarketStatus, getQuoteChartData, watchlistHandler, appSettingsHandler, defaultValues);
  }
}
