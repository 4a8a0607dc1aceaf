/*
 * Builds MarketDividendLatestViewModel instances for Dagger from a single provider of
 * GetMarketDividendLatestPagingDataUseCase. get() takes a use case from the provider on every call
 * and passes it to newInstance(), which only calls the constructor. Nothing is cached, so scoping
 * is left to whoever holds this factory.
 */
package com.talrotia.app.utrade.feature.dividend;

import com.talrotia.app.utrade.data.domain.market.dividend.GetMarketDividendLatestPagingDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketDividendLatestViewModel_Factory implements Factory<MarketDividendLatestViewModel> {
  private final Provider<GetMarketDividendLatestPagingDataUseCase> getDividendPagingDataProvider;

  public MarketDividendLatestViewModel_Factory(
      Provider<GetMarketDividendLatestPagingDataUseCase> getDividendPagingDataProvider) {
    this.getDividendPagingDataProvider = getDividendPagingDataProvider;
  }

  @Override
  public MarketDividendLatestViewModel get() {
    return newInstance(getDividendPagingDataProvider.get());
  }

  public static MarketDividendLatestViewModel_Factory create(
      Provider<GetMarketDividendLatestPagingDataUseCase> getDividendPagingDataProvider) {
    // create() only stores the provider, and nothing is read from it until get() runs.
    return new MarketDividendLatestViewModel_Factory(getDividendPagingDataProvider);
  }

  public static MarketDividendLatestViewModel newInstance(
      GetMarketDividendLatestPagingDataUseCase getDividendPagingData) {
    return new MarketDividendLatestViewModel(getDividendPagingData);
  }
}
