/*
 * Supplies GetQuoteCapitalFlowTransChartNominalUseCase to Dagger. The use case's constructor takes
 * no arguments, so get() builds a fresh one through newInstance on every call. create() hands out
 * one shared factory from InstanceHolder.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart;

import dagger.internal.Factory;

public final class GetQuoteCapitalFlowTransChartNominalUseCase_Factory implements Factory<GetQuoteCapitalFlowTransChartNominalUseCase> {
  @Override
  public GetQuoteCapitalFlowTransChartNominalUseCase get() {
    return newInstance();
  }

  public static GetQuoteCapitalFlowTransChartNominalUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetQuoteCapitalFlowTransChartNominalUseCase newInstance() {
    return new GetQuoteCapitalFlowTransChartNominalUseCase();
  }

  private static final class InstanceHolder {
    private static final GetQuoteCapitalFlowTransChartNominalUseCase_Factory INSTANCE = new GetQuoteCapitalFlowTransChartNominalUseCase_Factory();
  }
}
