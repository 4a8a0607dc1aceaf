/*
 * Builds a ChartViewModel for dependency injection from seven stored providers. Each get() reads
 * one value from every provider and hands them to newInstance, which calls the ChartViewModel
 * constructor. Nothing is cached here, so every get() returns a new ViewModel. Whether the
 * dependencies are shared between ViewModels depends on what each provider returns. The argument
 * order in get(), newInstance and the constructor must stay aligned with ChartViewModel's
 * constructor.
 */
package com.talrotia.app.utrade.feature.chart;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.GetStockNameUseCase;
import com.talrotia.app.utrade.data.domain.chart.GetChartDataUseCase;
import com.talrotia.app.utrade.data.domain.chart.GetChartHkStockDataUseCase;
import com.talrotia.app.utrade.feature.chart.settings.ChartSettingsHandler;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartViewModel_Factory implements Factory<ChartViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetChartDataUseCase> getChartDataProvider;

  private final Provider<GetStockNameUseCase> getStockNameProvider;

  /**
   * Supplies the GetChartHkStockDataUseCase that becomes the getChartQuoteData constructor
   * argument, fourth in order.
   */
  private final Provider<GetChartHkStockDataUseCase> getChartQuoteDataProvider;

  private final Provider<FormatStockCodeUseCase> formatStockCodeProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  private final Provider<ChartSettingsHandler> chartSettingsHandlerProvider;

  public ChartViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetChartDataUseCase> getChartDataProvider,
      Provider<GetStockNameUseCase> getStockNameProvider,
      Provider<GetChartHkStockDataUseCase> getChartQuoteDataProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<ChartSettingsHandler> chartSettingsHandlerProvider) {
    // The providers are kept rather than their values, so dependencies are resolved again on each
    // get() instead of once at factory creation.
    this.applicationContextProvider = applicationContextProvider;
    this.getChartDataProvider = getChartDataProvider;
    this.getStockNameProvider = getStockNameProvider;
    this.getChartQuoteDataProvider = getChartQuoteDataProvider;
    this.formatStockCodeProvider = formatStockCodeProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.chartSettingsHandlerProvider = chartSettingsHandlerProvider;
  }

  @Override
  public ChartViewModel get() {
    // Providers are read once per call, left to right in parameter order. If a provider throws,
    // construction stops and no ViewModel is returned.
    return newInstance(applicationContextProvider.get(), getChartDataProvider.get(), getStockNameProvider.get(), getChartQuoteDataProvider.get(), formatStockCodeProvider.get(), loginSessionHandlerProvider.get(), chartSettingsHandlerProvider.get());
  }

  /**
   * Only wraps the providers; none is read until get() runs.
   */
  public static ChartViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetChartDataUseCase> getChartDataProvider,
      Provider<GetStockNameUseCase> getStockNameProvider,
      Provider<GetChartHkStockDataUseCase> getChartQuoteDataProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<ChartSettingsHandler> chartSettingsHandlerProvider) {
    return new ChartViewModel_Factory(applicationContextProvider, getChartDataProvider, getStockNameProvider, getChartQuoteDataProvider, formatStockCodeProvider, loginSessionHandlerProvider, chartSettingsHandlerProvider);
  }

  /**
   * Builds from values that are already resolved, bypassing the providers. get() delegates here,
   * so both paths construct the ViewModel the same way.
   */
  public static ChartViewModel newInstance(Context applicationContext,
      GetChartDataUseCase getChartData, GetStockNameUseCase getStockName,
      GetChartHkStockDataUseCase getChartQuoteData, FormatStockCodeUseCase formatStockCode,
      LoginSessionHandler loginSessionHandler, ChartSettingsHandler chartSettingsHandler) {
    return new ChartViewModel(applicationContext, getChartData, getStockName, getChartQuoteData, formatStockCode, loginSessionHandler, chartSettingsHandler);
  }
}
