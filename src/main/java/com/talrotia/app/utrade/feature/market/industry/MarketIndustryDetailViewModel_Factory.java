/*
 * Builds MarketIndustryDetailViewModel instances for Dagger from six providers: an application
 * Context, four industry use cases (name, Adui data, stock codes, detail data) and an
 * AppSettingsHandler. The create method wraps the providers in a factory. Each get call pulls one
 * value from every provider and passes them to newInstance, which calls the view model
 * constructor. The factory caches nothing, so every get yields a new view model; the providers
 * decide whether the dependencies themselves are shared or fresh.
 */
package com.talrotia.app.utrade.feature.market.industry;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryAduiDataUseCase;
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryDetailDataUseCase;
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryNameUseCase;
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryStockCodeUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketIndustryDetailViewModel_Factory implements Factory<MarketIndustryDetailViewModel> {
  /**
   * Providers are stored instead of values so each dependency is resolved at every get call, not
   * when the factory is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketHkIndustryNameUseCase> getIndustryNameProvider;

  private final Provider<GetMarketHkIndustryAduiDataUseCase> getAduiDataProvider;

  private final Provider<GetMarketHkIndustryStockCodeUseCase> getStockCodesProvider;

  private final Provider<GetMarketHkIndustryDetailDataUseCase> getStockDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketIndustryDetailViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIndustryNameUseCase> getIndustryNameProvider,
      Provider<GetMarketHkIndustryAduiDataUseCase> getAduiDataProvider,
      Provider<GetMarketHkIndustryStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketHkIndustryDetailDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getIndustryNameProvider = getIndustryNameProvider;
    this.getAduiDataProvider = getAduiDataProvider;
    this.getStockCodesProvider = getStockCodesProvider;
    this.getStockDataProvider = getStockDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public MarketIndustryDetailViewModel get() {
    // Arguments follow the constructor's parameter order. Changing that constructor means updating
    // this call and newInstance together.
    return newInstance(applicationContextProvider.get(), getIndustryNameProvider.get(), getAduiDataProvider.get(), getStockCodesProvider.get(), getStockDataProvider.get(), appSettingsHandlerProvider.get());
  }

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public static MarketIndustryDetailViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIndustryNameUseCase> getIndustryNameProvider,
      Provider<GetMarketHkIndustryAduiDataUseCase> getAduiDataProvider,
      Provider<GetMarketHkIndustryStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketHkIndustryDetailDataUseCase> getStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketIndustryDetailViewModel_Factory(applicationContextProvider, getIndustryNameProvider, getAduiDataProvider, getStockCodesProvider, getStockDataProvider, appSettingsHandlerProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the view model without providers. It
   * does nothing beyond the constructor call.
   */
  public static MarketIndustryDetailViewModel newInstance(Context applicationContext,
      GetMarketHkIndustryNameUseCase getIndustryName,
      GetMarketHkIndustryAduiDataUseCase getAduiData,
      GetMarketHkIndustryStockCodeUseCase getStockCodes,
      GetMarketHkIndustryDetailDataUseCase getStockData, AppSettingsHandler appSettingsHandler) {
    return new MarketIndustryDetailViewModel(applicationContext, getIndustryName, getAduiData, getStockCodes, getStockData, appSettingsHandler);
  }
}
