/*
 * Builds MarketDividendStockViewModel instances for Dagger from two providers, one for an
 * application Context and one for GetMarketDividendStockDataUseCase. create() wraps the providers,
 * and get() reads one value from each and forwards them to newInstance(), which only calls the
 * constructor. Nothing is cached here, so each get() yields a new ViewModel.
 */
package com.talrotia.app.utrade.feature.dividend;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.market.dividend.GetMarketDividendStockDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketDividendStockViewModel_Factory implements Factory<MarketDividendStockViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketDividendStockDataUseCase> getDividendStockDataProvider;

  public MarketDividendStockViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetMarketDividendStockDataUseCase> getDividendStockDataProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getDividendStockDataProvider = getDividendStockDataProvider;
  }

  @Override
  public MarketDividendStockViewModel get() {
    // The argument order, Context first and then the use case, must match newInstance() and the
    // constructor. Both providers are read again on every call.
    return newInstance(applicationContextProvider.get(), getDividendStockDataProvider.get());
  }

  public static MarketDividendStockViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketDividendStockDataUseCase> getDividendStockDataProvider) {
    return new MarketDividendStockViewModel_Factory(applicationContextProvider, getDividendStockDataProvider);
  }

  public static MarketDividendStockViewModel newInstance(Context applicationContext,
      GetMarketDividendStockDataUseCase getDividendStockData) {
    return new MarketDividendStockViewModel(applicationContext, getDividendStockData);
  }
}
