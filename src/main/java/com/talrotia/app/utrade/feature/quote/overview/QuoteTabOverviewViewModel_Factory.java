/*
 * Builds QuoteTabOverviewViewModel objects by storing one Provider for each of its nine
 * constructor dependencies: the application context, the login session handler, the chart-data,
 * Dtdc, underlying and company-score use cases, the app settings handler, the stock-code formatter
 * and the special-code checker. get() resolves every provider and hands the results to
 * newInstance, which calls the constructor. create is the static way to wire providers into a new
 * factory. The fields are final and set once in the constructor, so a factory's providers never
 * change after it is built.
 */
package com.talrotia.app.utrade.feature.quote.overview;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.CheckSpecialCodeUseCase;
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.chart.GetChartDataUseCase;
import com.talrotia.app.utrade.data.domain.quote.GetQuoteCompanyScoreDataUseCase;
import com.talrotia.app.utrade.data.domain.quote.GetQuoteDtdcDataUseCase;
import com.talrotia.app.utrade.data.domain.quote.GetQuoteUnderlyingDataUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteTabOverviewViewModel_Factory implements Factory<QuoteTabOverviewViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  /**
   * Typed as the general GetChartDataUseCase rather than a quote-specific one; it fills the third
   * constructor parameter.
   */
  private final Provider<GetChartDataUseCase> getQuoteChartDataProvider;

  private final Provider<GetQuoteDtdcDataUseCase> getQuoteDtdcDataProvider;

  private final Provider<GetQuoteUnderlyingDataUseCase> getQuoteUnderlyingDataProvider;

  private final Provider<GetQuoteCompanyScoreDataUseCase> getQuoteCompanyScoreDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  private final Provider<FormatStockCodeUseCase> formatStockCodeProvider;

  private final Provider<CheckSpecialCodeUseCase> checkSpecialCodeProvider;

  /**
   * Each parameter has a distinct type, so reordering parameters here, in create or in newInstance
   * makes the call sites fail to compile rather than silently swapping dependencies.
   */
  public QuoteTabOverviewViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<GetChartDataUseCase> getQuoteChartDataProvider,
      Provider<GetQuoteDtdcDataUseCase> getQuoteDtdcDataProvider,
      Provider<GetQuoteUnderlyingDataUseCase> getQuoteUnderlyingDataProvider,
      Provider<GetQuoteCompanyScoreDataUseCase> getQuoteCompanyScoreDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeProvider,
      Provider<CheckSpecialCodeUseCase> checkSpecialCodeProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.getQuoteChartDataProvider = getQuoteChartDataProvider;
    this.getQuoteDtdcDataProvider = getQuoteDtdcDataProvider;
    this.getQuoteUnderlyingDataProvider = getQuoteUnderlyingDataProvider;
    this.getQuoteCompanyScoreDataProvider = getQuoteCompanyScoreDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
    this.formatStockCodeProvider = formatStockCodeProvider;
    this.checkSpecialCodeProvider = checkSpecialCodeProvider;
  }

  @Override
  public QuoteTabOverviewViewModel get() {
    // Resolves the providers left to right in constructor order, so any side effects of obtaining
    // a dependency happen in that order; each call returns a new ViewModel.
    return newInstance(applicationContextProvider.get(), loginSessionHandlerProvider.get(), getQuoteChartDataProvider.get(), getQuoteDtdcDataProvider.get(), getQuoteUnderlyingDataProvider.get(), getQuoteCompanyScoreDataProvider.get(), appSettingsHandlerProvider.get(), formatStockCodeProvider.get(), checkSpecialCodeProvider.get());
  }

  public static QuoteTabOverviewViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<GetChartDataUseCase> getQuoteChartDataProvider,
      Provider<GetQuoteDtdcDataUseCase> getQuoteDtdcDataProvider,
      Provider<GetQuoteUnderlyingDataUseCase> getQuoteUnderlyingDataProvider,
      Provider<GetQuoteCompanyScoreDataUseCase> getQuoteCompanyScoreDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeProvider,
      Provider<CheckSpecialCodeUseCase> checkSpecialCodeProvider) {
    // Builds a fresh factory on each call and caches no earlier factory.
    return new QuoteTabOverviewViewModel_Factory(applicationContextProvider, loginSessionHandlerProvider, getQuoteChartDataProvider, getQuoteDtdcDataProvider, getQuoteUnderlyingDataProvider, getQuoteCompanyScoreDataProvider, appSettingsHandlerProvider, formatStockCodeProvider, checkSpecialCodeProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build the ViewModel without any
   * Provider; no argument is checked for null here.
   */
  public static QuoteTabOverviewViewModel newInstance(Context applicationContext,
      LoginSessionHandler loginSessionHandler, GetChartDataUseCase getQuoteChartData,
      GetQuoteDtdcDataUseCase getQuoteDtdcData,
      GetQuoteUnderlyingDataUseCase getQuoteUnderlyingData,
      GetQuoteCompanyScoreDataUseCase getQuoteCompanyScoreData,
      AppSettingsHandler appSettingsHandler, FormatStockCodeUseCase formatStockCode,
      CheckSpecialCodeUseCase checkSpecialCode) {
    return new QuoteTabOverviewViewModel(applicationContext, loginSessionHandler, getQuoteChartData, getQuoteDtdcData, getQuoteUnderlyingData, getQuoteCompanyScoreData, appSettingsHandler, formatStockCode, checkSpecialCode);
  }
}
