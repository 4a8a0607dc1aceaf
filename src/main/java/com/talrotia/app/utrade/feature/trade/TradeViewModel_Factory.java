/*
 * Supplies TradeViewModel instances to Dagger. get() takes a FormatStockCodeUseCase from the
 * provider and passes it through newInstance to the constructor. create builds the factory from a
 * provider, and newInstance takes a ready use case directly.
 */
package com.talrotia.app.utrade.feature.trade;

import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeViewModel_Factory implements Factory<TradeViewModel> {
  private final Provider<FormatStockCodeUseCase> formatStockCodeProvider;

  public TradeViewModel_Factory(Provider<FormatStockCodeUseCase> formatStockCodeProvider) {
    this.formatStockCodeProvider = formatStockCodeProvider;
  }

  @Override
  public TradeViewModel get() {
    // The provider is asked again on each get(), so sharing of the use case depends on its scope.
    return newInstance(formatStockCodeProvider.get());
  }

  public static TradeViewModel_Factory create(
      Provider<FormatStockCodeUseCase> formatStockCodeProvider) {
    return new TradeViewModel_Factory(formatStockCodeProvider);
  }

  public static TradeViewModel newInstance(FormatStockCodeUseCase formatStockCode) {
    return new TradeViewModel(formatStockCode);
  }
}
