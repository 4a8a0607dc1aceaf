/*
 * Builds MarketHKViewModel instances for Dagger by holding one Provider per constructor
 * dependency, seventeen in all. Each get() pulls a value from every provider and hands the values
 * to newInstance, which calls the view model constructor. create() wraps the constructor so the
 * factory can be built from the same providers. Beyond the final provider references no state is
 * kept, so one factory can serve any number of get() calls.
 */
package com.talrotia.app.utrade.feature.market.hk;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetMarketHkAnalysisDataUseCase;
import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockDataUseCase;
import com.talrotia.app.utrade.data.domain.GetMarketHkIndexDataUseCase;
import com.talrotia.app.utrade.data.domain.GetMarketHkSectorsListUseCase;
import com.talrotia.app.utrade.data.domain.GetMarketHkSimpleHotConceptDataUseCase;
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewDataUseCase;
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkStockRankingDataUseCase;
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkStockRankingStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.market.ipo.GetMarketHkIpoListingDataUseCase;
import com.talrotia.app.utrade.data.domain.news.GetNewsMarkingDataUseCase;
import com.talrotia.app.utrade.data.domain.news.GetNewsRelatedStockDataUseCase;
import com.talrotia.app.utrade.datastore.PersistentUiStateDataSource;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;
import com.talrotia.app.utrade.util.ui.VolatileUiStateHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get() is the one method a caller needs to obtain a view model.
 */
public final class MarketHKViewModel_Factory implements Factory<MarketHKViewModel> {
  /**
   * Supplies the Context given to the view model as its first constructor argument; like every
   * field here it is assigned once in the constructor and never reassigned.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketHkIndexDataUseCase> getMarketHkIndexDataProvider;

  /**
   * The ranking stock-code and ranking data use cases are held as separate providers and reach the
   * view model as its third and fourth arguments.
   */
  private final Provider<GetMarketHkStockRankingStockCodeUseCase> getRankingStockCodeProvider;

  private final Provider<GetMarketHkStockRankingDataUseCase> getRankingStockDataProvider;

  private final Provider<GetMarketHkIpoListingDataUseCase> getMarketHkIpoListingDataProvider;

  private final Provider<GetMarketHkAnalysisDataUseCase> getMarketHkAnalysisDataProvider;

  /**
   * The field names here say Sector while the use-case types say Industry; this pair fills the
   * seventh and eighth constructor slots.
   */
  private final Provider<GetMarketHkIndustryOverviewStockCodeUseCase> getSectorOverviewStockCodeProvider;

  private final Provider<GetMarketHkIndustryOverviewDataUseCase> getMarketHkSectorOverviewDataProvider;

  private final Provider<GetMarketHkSectorsListUseCase> getSectorsListUseCaseProvider;

  private final Provider<GetMarketHkSimpleHotConceptDataUseCase> getMarketHkHotConceptDataProvider;

  /**
   * The ETF code and data providers fill the eleventh and twelfth constructor slots.
   */
  private final Provider<GetMarketHkEtfLipStockCodeUseCase> getEtfLipStockCodesProvider;

  private final Provider<GetMarketHkEtfLipStockDataUseCase> getEtfStockDataProvider;

  private final Provider<GetNewsMarkingDataUseCase> getNewsMarkingDataProvider;

  private final Provider<GetNewsRelatedStockDataUseCase> getNewsRelatedStockDataProvider;

  /**
   * The last three providers supply a settings handler and two UI state holders rather than use
   * cases, and they fill the final three constructor slots.
   */
  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  private final Provider<PersistentUiStateDataSource> persistentUiStateProvider;

  private final Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider;

  /**
   * Stores each provider without calling it, so no dependency is resolved until get() runs; a null
   * provider is accepted here and surfaces only as a NullPointerException when get() dereferences
   * it.
   */
  public MarketHKViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIndexDataUseCase> getMarketHkIndexDataProvider,
      Provider<GetMarketHkStockRankingStockCodeUseCase> getRankingStockCodeProvider,
      Provider<GetMarketHkStockRankingDataUseCase> getRankingStockDataProvider,
      Provider<GetMarketHkIpoListingDataUseCase> getMarketHkIpoListingDataProvider,
      Provider<GetMarketHkAnalysisDataUseCase> getMarketHkAnalysisDataProvider,
      Provider<GetMarketHkIndustryOverviewStockCodeUseCase> getSectorOverviewStockCodeProvider,
      Provider<GetMarketHkIndustryOverviewDataUseCase> getMarketHkSectorOverviewDataProvider,
      Provider<GetMarketHkSectorsListUseCase> getSectorsListUseCaseProvider,
      Provider<GetMarketHkSimpleHotConceptDataUseCase> getMarketHkHotConceptDataProvider,
      Provider<GetMarketHkEtfLipStockCodeUseCase> getEtfLipStockCodesProvider,
      Provider<GetMarketHkEtfLipStockDataUseCase> getEtfStockDataProvider,
      Provider<GetNewsMarkingDataUseCase> getNewsMarkingDataProvider,
      Provider<GetNewsRelatedStockDataUseCase> getNewsRelatedStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<PersistentUiStateDataSource> persistentUiStateProvider,
      Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getMarketHkIndexDataProvider = getMarketHkIndexDataProvider;
    this.getRankingStockCodeProvider = getRankingStockCodeProvider;
    this.getRankingStockDataProvider = getRankingStockDataProvider;
    this.getMarketHkIpoListingDataProvider = getMarketHkIpoListingDataProvider;
    this.getMarketHkAnalysisDataProvider = getMarketHkAnalysisDataProvider;
    this.getSectorOverviewStockCodeProvider = getSectorOverviewStockCodeProvider;
    this.getMarketHkSectorOverviewDataProvider = getMarketHkSectorOverviewDataProvider;
    this.getSectorsListUseCaseProvider = getSectorsListUseCaseProvider;
    this.getMarketHkHotConceptDataProvider = getMarketHkHotConceptDataProvider;
    this.getEtfLipStockCodesProvider = getEtfLipStockCodesProvider;
    this.getEtfStockDataProvider = getEtfStockDataProvider;
    this.getNewsMarkingDataProvider = getNewsMarkingDataProvider;
    this.getNewsRelatedStockDataProvider = getNewsRelatedStockDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
    this.persistentUiStateProvider = persistentUiStateProvider;
    this.volatileUiStateHandlerProvider = volatileUiStateHandlerProvider;
  }

  /**
   * Builds a new view model on every call by resolving all seventeen providers and delegating to
   * newInstance, so the constructor call itself lives in one place.
   */
  @Override
  public MarketHKViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, context
    // first and volatile UI state last; if one throws, the later ones are never called and no view
    // model is built. Every call asks each provider again, so whether two view models share a
    // dependency depends on what each provider returns.
    return newInstance(applicationContextProvider.get(), getMarketHkIndexDataProvider.get(), getRankingStockCodeProvider.get(), getRankingStockDataProvider.get(), getMarketHkIpoListingDataProvider.get(), getMarketHkAnalysisDataProvider.get(), getSectorOverviewStockCodeProvider.get(), getMarketHkSectorOverviewDataProvider.get(), getSectorsListUseCaseProvider.get(), getMarketHkHotConceptDataProvider.get(), getEtfLipStockCodesProvider.get(), getEtfStockDataProvider.get(), getNewsMarkingDataProvider.get(), getNewsRelatedStockDataProvider.get(), appSettingsHandlerProvider.get(), persistentUiStateProvider.get(), volatileUiStateHandlerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seventeen providers in the same order,
   * so callers can build the factory without using new.
   */
  public static MarketHKViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkIndexDataUseCase> getMarketHkIndexDataProvider,
      Provider<GetMarketHkStockRankingStockCodeUseCase> getRankingStockCodeProvider,
      Provider<GetMarketHkStockRankingDataUseCase> getRankingStockDataProvider,
      Provider<GetMarketHkIpoListingDataUseCase> getMarketHkIpoListingDataProvider,
      Provider<GetMarketHkAnalysisDataUseCase> getMarketHkAnalysisDataProvider,
      Provider<GetMarketHkIndustryOverviewStockCodeUseCase> getSectorOverviewStockCodeProvider,
      Provider<GetMarketHkIndustryOverviewDataUseCase> getMarketHkSectorOverviewDataProvider,
      Provider<GetMarketHkSectorsListUseCase> getSectorsListUseCaseProvider,
      Provider<GetMarketHkSimpleHotConceptDataUseCase> getMarketHkHotConceptDataProvider,
      Provider<GetMarketHkEtfLipStockCodeUseCase> getEtfLipStockCodesProvider,
      Provider<GetMarketHkEtfLipStockDataUseCase> getEtfStockDataProvider,
      Provider<GetNewsMarkingDataUseCase> getNewsMarkingDataProvider,
      Provider<GetNewsRelatedStockDataUseCase> getNewsRelatedStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<PersistentUiStateDataSource> persistentUiStateProvider,
      Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider) {
    // The arguments are passed through unchanged and in declaration order, so the fields line up
    // one to one with the parameters.
    return new MarketHKViewModel_Factory(applicationContextProvider, getMarketHkIndexDataProvider, getRankingStockCodeProvider, getRankingStockDataProvider, getMarketHkIpoListingDataProvider, getMarketHkAnalysisDataProvider, getSectorOverviewStockCodeProvider, getMarketHkSectorOverviewDataProvider, getSectorsListUseCaseProvider, getMarketHkHotConceptDataProvider, getEtfLipStockCodesProvider, getEtfStockDataProvider, getNewsMarkingDataProvider, getNewsRelatedStockDataProvider, appSettingsHandlerProvider, persistentUiStateProvider, volatileUiStateHandlerProvider);
  }

  /**
   * Constructs the view model straight from already resolved values and bypasses the providers,
   * for callers that already hold every dependency.
   */
  public static MarketHKViewModel newInstance(Context applicationContext,
      GetMarketHkIndexDataUseCase getMarketHkIndexData,
      GetMarketHkStockRankingStockCodeUseCase getRankingStockCode,
      GetMarketHkStockRankingDataUseCase getRankingStockData,
      GetMarketHkIpoListingDataUseCase getMarketHkIpoListingData,
      GetMarketHkAnalysisDataUseCase getMarketHkAnalysisData,
      GetMarketHkIndustryOverviewStockCodeUseCase getSectorOverviewStockCode,
      GetMarketHkIndustryOverviewDataUseCase getMarketHkSectorOverviewData,
      GetMarketHkSectorsListUseCase getSectorsListUseCase,
      GetMarketHkSimpleHotConceptDataUseCase getMarketHkHotConceptData,
      GetMarketHkEtfLipStockCodeUseCase getEtfLipStockCodes,
      GetMarketHkEtfLipStockDataUseCase getEtfStockData,
      GetNewsMarkingDataUseCase getNewsMarkingData,
      GetNewsRelatedStockDataUseCase getNewsRelatedStockData,
      AppSettingsHandler appSettingsHandler, PersistentUiStateDataSource persistentUiState,
      VolatileUiStateHandler volatileUiStateHandler) {
    // Argument order must match the MarketHKViewModel constructor's parameter order; any change to
    // that constructor has to be mirrored here, in get(), in create(), in the constructor and in
    // the field list.
    return new MarketHKViewModel(applicationContext, getMarketHkIndexData, getRankingStockCode, getRankingStockData, getMarketHkIpoListingData, getMarketHkAnalysisData, getSectorOverviewStockCode, getMarketHkSectorOverviewData, getSectorsListUseCase, getMarketHkHotConceptData, getEtfLipStockCodes, getEtfStockData, getNewsMarkingData, getNewsRelatedStockData, appSettingsHandler, persistentUiState, volatileUiStateHandler);
  }
}
