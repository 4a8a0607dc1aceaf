/*
 * Builds MarketWarrantCbbcViewModel instances for Dagger from two providers: get() pulls one
 * FormatStockCodeUseCase and one CheckSpecialCodeUseCase and hands them to newInstance, which
 * calls the constructor directly, while create() only wraps the providers.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc;

import com.talrotia.app.utrade.data.domain.CheckSpecialCodeUseCase;
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketWarrantCbbcViewModel_Factory implements Factory<MarketWarrantCbbcViewModel> {
  private final Provider<FormatStockCodeUseCase> formatStockCodeProvider;

  private final Provider<CheckSpecialCodeUseCase> checkSpecialCodeProvider;

  public MarketWarrantCbbcViewModel_Factory(
      Provider<FormatStockCodeUseCase> formatStockCodeProvider,
      Provider<CheckSpecialCodeUseCase> checkSpecialCodeProvider) {
    this.formatStockCodeProvider = formatStockCodeProvider;
    this.checkSpecialCodeProvider = checkSpecialCodeProvider;
  }

  @Override
  public MarketWarrantCbbcViewModel get() {
    // Each call asks both providers once, the format provider first by Java's left-to-right
    // argument order, and always returns a new view model; whether the use cases are shared
    // depends on how the providers are bound.
    return newInstance(formatStockCodeProvider.get(), checkSpecialCodeProvider.get());
  }

  public static MarketWarrantCbbcViewModel_Factory create(
      Provider<FormatStockCodeUseCase> formatStockCodeProvider,
      Provider<CheckSpecialCodeUseCase> checkSpecialCodeProvider) {
    return new MarketWarrantCbbcViewModel_Factory(formatStockCodeProvider, checkSpecialCodeProvider);
  }

  public static MarketWarrantCbbcViewModel newInstance(FormatStockCodeUseCase formatStockCode,
      CheckSpecialCodeUseCase checkSpecialCode) {
    return new MarketWarrantCbbcViewModel(formatStockCode, checkSpecialCode);
  }
}
