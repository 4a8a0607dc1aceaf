/*
 * Builds TradePlaceOrderViewModel instances that need both graph-supplied dependencies and a
 * caller-supplied DefaultValues argument. create() stores ten providers once: context, quote
 * repository, two stock data use cases, chart data, stock code and spread formatters, search
 * autocomplete, app settings and login session. get(defaultValues) resolves each provider and
 * appends the caller's value as the last constructor argument. Because get takes an argument, this
 * class does not implement Factory; TradePlaceOrderViewModel_Factory_Impl wraps it to expose the
 * TradePlaceOrderViewModel.Factory interface.
 */
package com.talrotia.app.utrade.feature.trade.place_order;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.chart.GetChartDataUseCase;
import com.talrotia.app.utrade.data.domain.search.GetSearchAutoCompleteDataUseCase;
import com.talrotia.app.utrade.data.domain.trade.FormatSpreadUseCase;
import com.talrotia.app.utrade.data.domain.trade.GetTradeHkStockDataRtssUseCase;
import com.talrotia.app.utrade.data.domain.trade.GetTradeStockDataUseCase;
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import javax.inject.Provider;

/**
 * Has no no-argument get(), so code holding it must supply a DefaultValues for every view model it
 * builds.
 */
public final class TradePlaceOrderViewModel_Factory {
  private final Provider<Context> applicationContextProvider;

  private final Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider;

  private final Provider<GetTradeStockDataUseCase> getStockDataProvider;

  /**
   * Kept separate from getStockDataProvider. Both are resolved on every get() call, whichever one
   * the view model later uses.
   */
  private final Provider<GetTradeHkStockDataRtssUseCase> getStockRtssDataProvider;

  private final Provider<GetChartDataUseCase> getQuoteChartDataProvider;

  private final Provider<FormatStockCodeUseCase> formatStockCodeProvider;

  private final Provider<FormatSpreadUseCase> formatSpreadProvider;

  private final Provider<GetSearchAutoCompleteDataUseCase> getSearchResultProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  /**
   * Only stores the providers; nothing is resolved here, so constructing the factory builds no
   * dependency.
   */
  public TradePlaceOrderViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<GetTradeStockDataUseCase> getStockDataProvider,
      Provider<GetTradeHkStockDataRtssUseCase> getStockRtssDataProvider,
      Provider<GetChartDataUseCase> getQuoteChartDataProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeProvider,
      Provider<FormatSpreadUseCase> formatSpreadProvider,
      Provider<GetSearchAutoCompleteDataUseCase> getSearchResultProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.quoteseResourceDataRepositoryProvider = quoteseResourceDataRepositoryProvider;
    this.getStockDataProvider = getStockDataProvider;
    this.getStockRtssDataProvider = getStockRtssDataProvider;
    this.getQuoteChartDataProvider = getQuoteChartDataProvider;
    this.formatStockCodeProvider = formatStockCodeProvider;
    this.formatSpreadProvider = formatSpreadProvider;
    this.getSearchResultProvider = getSearchResultProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  /**
   * DefaultValues does not come from the graph; it passes straight to the constructor's final
   * parameter. Each call asks all ten providers anew. Two calls with different defaults therefore
   * yield two separate view models, sharing only what the providers themselves share.
   */
  public TradePlaceOrderViewModel get(TradePlaceOrderViewModel.Factory.DefaultValues defaultValues) {
    return newInstance(applicationContextProvider.get(), quoteseResourceDataRepositoryProvider.get(), getStockDataProvider.get(), getStockRtssDataProvider.get(), getQuoteChartDataProvider.get(), formatStockCodeProvider.get(), formatSpreadProvider.get(), getSearchResultProvider.get(), appSettingsHandlerProvider.get(), loginSessionHandlerProvider.get(), defaultValues);
  }

  /**
   * Takes the same ten providers as the constructor, in the same order; DefaultValues is absent
   * because it is supplied per call.
   */
  public static TradePlaceOrderViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<GetTradeStockDataUseCase> getStockDataProvider,
      Provider<GetTradeHkStockDataRtssUseCase> getStockRtssDataProvider,
      Provider<GetChartDataUseCase> getQuoteChartDataProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeProvider,
      Provider<FormatSpreadUseCase> formatSpreadProvider,
      Provider<GetSearchAutoCompleteDataUseCase> getSearchResultProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new TradePlaceOrderViewModel_Factory(applicationContextProvider, quoteseResourceDataRepositoryProvider, getStockDataProvider, getStockRtssDataProvider, getQuoteChartDataProvider, formatStockCodeProvider, formatSpreadProvider, getSearchResultProvider, appSettingsHandlerProvider, loginSessionHandlerProvider);
  }

  /**
   * Eleven parameters in constructor order, the last being the per-call DefaultValues. Keep this
   * order in step with get() and the view model constructor when dependencies change.
   */
  public static TradePlaceOrderViewModel newInstance(Context applicationContext,
      QuoteseResourceDataRepository quoteseResourceDataRepository,
      GetTradeStockDataUseCase getStockData, GetTradeHkStockDataRtssUseCase getStockRtssData,
      GetChartDataUseCase getQuoteChartData, FormatStockCodeUseCase formatStockCode,
      FormatSpreadUseCase formatSpread, GetSearchAutoCompleteDataUseCase getSearchResult,
      AppSettingsHandler appSettingsHandler, LoginSessionHandler loginSessionHandler,
      TradePlaceOrderViewModel.Factory.DefaultValues defaultValues) {
    return new TradePlaceOrderViewModel(applicationContext, quoteseResourceDataRepository, getStockData, getStockRtssData, getQuoteChartData, formatStockCode, formatSpread, getSearchResult, appSettingsHandler, loginSessionHandler, defaultValues);
  }
}
