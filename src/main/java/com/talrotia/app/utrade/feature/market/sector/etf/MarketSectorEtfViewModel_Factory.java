/*
 * Builds MarketSectorEtfViewModel objects for injection from six providers: an application
 * Context, a QuoteseResourceDataRepository, the HK Etf/Lip stock code and stock data use cases, an
 * AppSettingsHandler and a VolatileUiStateHandler. The providers are captured once, through the
 * constructor or create. Each get resolves all six and hands them to newInstance, which calls the
 * view model constructor. MarketSectorLipViewModel_Factory takes the same six dependencies, so a
 * change to one constructor's dependencies does not carry over to the other.
 */
package com.talrotia.app.utrade.feature.market.sector.etf;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockDataUseCase;
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;
import com.talrotia.app.utrade.util.ui.VolatileUiStateHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketSectorEtfViewModel_Factory implements Factory<MarketSectorEtfViewModel> {
  /**
   * Providers are stored instead of instances so each get resolves its dependencies again. Their
   * scoping decides whether two view models share a repository or handler, or each get their own.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider;

  private final Provider<GetMarketHkEtfLipStockCodeUseCase> getStockCodesProvider;

  private final Provider<GetMarketHkEtfLipStockDataUseCase> getStockDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  private final Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider;

  /**
   * Only saves the six providers and calls none of them, so no repository or use case is built
   * until get runs. Null providers are not rejected here.
   */
  public MarketSectorEtfViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<GetMarketHkEtfLipStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketHkEtfLipStockDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.quoteseResourceDataRepositoryProvider = quoteseResourceDataRepositoryProvider;
    this.getStockCodesProvider = getStockCodesProvider;
    this.getStockDataProvider = getStockDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
    this.volatileUiStateHandlerProvider = volatileUiStateHandlerProvider;
  }

  /**
   * Each call creates a new view model. The providers are called left to right in constructor
   * order, and one that throws aborts creation before the constructor runs. Any shared state
   * between two view models comes only from scoping inside the providers, never from this factory.
   */
  @Override
  public MarketSectorEtfViewModel get() {
    return newInstance(applicationContextProvider.get(), quoteseResourceDataRepositoryProvider.get(), getStockCodesProvider.get(), getStockDataProvider.get(), appSettingsHandlerProvider.get(), volatileUiStateHandlerProvider.get());
  }

  /**
   * Static alternative to the constructor; each call returns a separate factory over the given
   * providers.
   */
  public static MarketSectorEtfViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<GetMarketHkEtfLipStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketHkEtfLipStockDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider) {
    return new MarketSectorEtfViewModel_Factory(applicationContextProvider, quoteseResourceDataRepositoryProvider, getStockCodesProvider, getStockDataProvider, appSettingsHandlerProvider, volatileUiStateHandlerProvider);
  }

  /**
   * The arguments must follow the MarketSectorEtfViewModel constructor order exactly. This is the
   * single place that constructor is called, both from get and from callers that already hold the
   * objects.
   */
  public static MarketSectorEtfViewModel newInstance(Context applicationContext,
      QuoteseResourceDataRepository quoteseResourceDataRepository,
      GetMarketHkEtfLipStockCodeUseCase getStockCodes, GetMarketHkEtfLipStockDataUseCase getStockData,
      AppSettingsHandler appSettingsHandler, VolatileUiStateHandler volatileUiStateHandler) {
    return new MarketSectorEtfViewModel(applicationContext, quoteseResourceDataRepository, getStockCodes, getStockData, appSettingsHandler, volatileUiStateHandler);
  }
}
