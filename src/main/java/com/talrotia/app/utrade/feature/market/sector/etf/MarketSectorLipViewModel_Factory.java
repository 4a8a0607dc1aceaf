/*
 * Builds MarketSectorLipViewModel objects for injection from the same six providers the Etf
 * factory uses: an application Context, a QuoteseResourceDataRepository, the HK Etf/Lip stock code
 * and stock data use cases, an AppSettingsHandler and a VolatileUiStateHandler. The constructor or
 * create stores the providers unchanged. get resolves them in constructor order and passes the
 * results to newInstance, which alone calls the view model constructor. Callers that already hold
 * the objects can call newInstance directly without any providers.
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

public final class MarketSectorLipViewModel_Factory implements Factory<MarketSectorLipViewModel> {
  /**
   * Providers are held instead of values, so every get fetches its dependencies again. The
   * provider's scope decides whether two view models get the same repository or handler objects.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider;

  private final Provider<GetMarketHkEtfLipStockCodeUseCase> getStockCodesProvider;

  private final Provider<GetMarketHkEtfLipStockDataUseCase> getStockDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  private final Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider;

  /**
   * Only stores the providers. None is called here and nulls are not checked, so a failure appears
   * later, inside get.
   */
  public MarketSectorLipViewModel_Factory(Provider<Context> applicationContextProvider,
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
   * Each call builds a new view model. The six providers run left to right, and if one throws, the
   * constructor is never reached. Any sharing between instances comes from provider scoping alone,
   * not from this factory.
   */
  @Override
  public MarketSectorLipViewModel get() {
    return newInstance(applicationContextProvider.get(), quoteseResourceDataRepositoryProvider.get(), getStockCodesProvider.get(), getStockDataProvider.get(), appSettingsHandlerProvider.get(), volatileUiStateHandlerProvider.get());
  }

  /**
   * Works like the constructor; repeated calls produce separate factories.
   */
  public static MarketSectorLipViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<GetMarketHkEtfLipStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketHkEtfLipStockDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider) {
    return new MarketSectorLipViewModel_Factory(applicationContextProvider, quoteseResourceDataRepositoryProvider, getStockCodesProvider, getStockDataProvider, appSettingsHandlerProvider, volatileUiStateHandlerProvider);
  }

  /**
   * The parameter order must match the MarketSectorLipViewModel constructor. A dependency added or
   * reordered there has to be mirrored here, in get and in the fields.
   */
  public static MarketSectorLipViewModel newInstance(Context applicationContext,
      QuoteseResourceDataRepository quoteseResourceDataRepository,
      GetMarketHkEtfLipStockCodeUseCase getStockCodes, GetMarketHkEtfLipStockDataUseCase getStockData,
      AppSettingsHandler appSettingsHandler, VolatileUiStateHandler volatileUiStateHandler) {
    return new MarketSectorLipViewModel(applicationContext, quoteseResourceDataRepository, getStockCodes, getStockData, appSettingsHandler, volatileUiStateHandler);
  }
}
