/*
 * Builds QuoteCapitalFlowTransChartViewModel instances for Dagger from four providers: an
 * application Context, the trans chart data use case, the nominal use case and a
 * LoginSessionHandler. get() reads each provider once and passes the values to newInstance, which
 * calls the ViewModel constructor. create wraps the providers in a new factory.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.quote.capital_flow.chart.GetQuoteCapitalFlowTransChartDataUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteCapitalFlowTransChartViewModel_Factory implements Factory<QuoteCapitalFlowTransChartViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetQuoteCapitalFlowTransChartDataUseCase> getTransChartDataProvider;

  /**
   * If this provider is backed by GetQuoteCapitalFlowTransChartNominalUseCase_Factory, each get()
   * yields a new use case object, because that factory calls the no-argument constructor every
   * time.
   */
  private final Provider<GetQuoteCapitalFlowTransChartNominalUseCase> getNominalProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public QuoteCapitalFlowTransChartViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetQuoteCapitalFlowTransChartDataUseCase> getTransChartDataProvider,
      Provider<GetQuoteCapitalFlowTransChartNominalUseCase> getNominalProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getTransChartDataProvider = getTransChartDataProvider;
    this.getNominalProvider = getNominalProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public QuoteCapitalFlowTransChartViewModel get() {
    // Values are taken in the order newInstance declares its parameters, so a change to either
    // signature must keep this call in step with it.
    return newInstance(applicationContextProvider.get(), getTransChartDataProvider.get(), getNominalProvider.get(), loginSessionHandlerProvider.get());
  }

  public static QuoteCapitalFlowTransChartViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetQuoteCapitalFlowTransChartDataUseCase> getTransChartDataProvider,
      Provider<GetQuoteCapitalFlowTransChartNominalUseCase> getNominalProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new QuoteCapitalFlowTransChartViewModel_Factory(applicationContextProvider, getTransChartDataProvider, getNominalProvider, loginSessionHandlerProvider);
  }

  /**
   * Builds the ViewModel from objects the caller already holds, bypassing the providers. Argument
   * order must match the constructor call below.
   */
  public static QuoteCapitalFlowTransChartViewModel newInstance(Context applicationContext,
      GetQuoteCapitalFlowTransChartDataUseCase getTransChartData,
      GetQuoteCapitalFlowTransChartNominalUseCase getNominal,
      LoginSessionHandler loginSessionHandler) {
    return new QuoteCapitalFlowTransChartViewModel(applicationContext, getTransChartData, getNominal, loginSessionHandler);
  }
}
