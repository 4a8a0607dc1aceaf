/*
 * Builds MarketUsIndustryDetailViewModel instances for Dagger from seven providers: an application
 * Context, a FormatMarketUsIndustryNameUseCase, the US Adui data, stock code and detail data use
 * cases, a GetUsMarketStatusUseCase, and an AppSettingsHandler. create wraps the providers in a
 * factory without resolving any of them. Each get call pulls one value from every provider and
 * passes them to newInstance, which calls the view model constructor. Nothing is cached here, so
 * every get yields a new view model; sharing of dependencies is left to the providers.
 */
package com.talrotia.app.utrade.feature.market.industry;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase;
import com.talrotia.app.utrade.data.domain.market.us.FormatMarketUsIndustryNameUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryAduiDataUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryDetailDataUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryStockCodeUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketUsIndustryDetailViewModel_Factory implements Factory<MarketUsIndustryDetailViewModel> {
  /**
   * Storing providers instead of values defers each lookup until get is called.
   */
  private final Provider<Context> applicationContextProvider;

  /**
   * Despite its getIndustryName field name, this provider supplies a
   * FormatMarketUsIndustryNameUseCase, and that type is what the constructor receives.
   */
  private final Provider<FormatMarketUsIndustryNameUseCase> getIndustryNameProvider;

  private final Provider<GetMarketUsIndustryAduiDataUseCase> getAduiDataProvider;

  private final Provider<GetMarketUsIndustryStockCodeUseCase> getStockCodesProvider;

  private final Provider<GetMarketUsIndustryDetailDataUseCase> getStockDataProvider;

  private final Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketUsIndustryDetailViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<FormatMarketUsIndustryNameUseCase> getIndustryNameProvider,
      Provider<GetMarketUsIndustryAduiDataUseCase> getAduiDataProvider,
      Provider<GetMarketUsIndustryStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketUsIndustryDetailDataUseCase> getStockDataProvider,
      Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getIndustryNameProvider = getIndustryNameProvider;
    this.getAduiDataProvider = getAduiDataProvider;
    this.getStockCodesProvider = getStockCodesProvider;
    this.getStockDataProvider = getStockDataProvider;
    this.getUsMarketStatusProvider = getUsMarketStatusProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public MarketUsIndustryDetailViewModel get() {
    // Seven arguments in the constructor's parameter order. Adding or reordering a constructor
    // parameter requires matching edits here, in create, in the constructor of this factory, and
    // in newInstance.
    return newInstance(applicationContextProvider.get(), getIndustryNameProvider.get(), getAduiDataProvider.get(), getStockCodesProvider.get(), getStockDataProvider.get(), getUsMarketStatusProvider.get(), appSettingsHandlerProvider.get());
  }

  /**
   * Only stores the providers, so building the factory creates no dependency.
   */
  public static MarketUsIndustryDetailViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<FormatMarketUsIndustryNameUseCase> getIndustryNameProvider,
      Provider<GetMarketUsIndustryAduiDataUseCase> getAduiDataProvider,
      Provider<GetMarketUsIndustryStockCodeUseCase> getStockCodesProvider,
      Provider<GetMarketUsIndustryDetailDataUseCase> getStockDataProvider,
      Provider<GetUsMarketStatusUseCase> getUsMarketStatusProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketUsIndustryDetailViewModel_Factory(applicationContextProvider, getIndustryNameProvider, getAduiDataProvider, getStockCodesProvider, getStockDataProvider, getUsMarketStatusProvider, appSettingsHandlerProvider);
  }

  /**
   * Direct construction for callers that already hold all seven dependencies. It adds nothing
   * beyond the constructor call.
   */
  public static MarketUsIndustryDetailViewModel newInstance(Context applicationContext,
      FormatMarketUsIndustryNameUseCase getIndustryName,
      GetMarketUsIndustryAduiDataUseCase getAduiData,
      GetMarketUsIndustryStockCodeUseCase getStockCodes,
      GetMarketUsIndustryDetailDataUseCase getStockData,
      GetUsMarketStatusUseCase getUsMarketStatus, AppSettingsHandler appSettingsHandler) {
    return new MarketUsIndustryDetailViewModel(applicationContext, getIndustryName, getAduiData, getStockCodes, getStockData, getUsMarketStatus, appSettingsHandler);
  }
}
