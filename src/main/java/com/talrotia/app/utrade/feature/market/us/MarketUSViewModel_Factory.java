/*
 * Builds MarketUSViewModel instances for Dagger from nine providers: the application Context,
 * global index data, US ranking stock codes and data, US industry overview stock codes and data,
 * US news, app settings and the login session handler. The constructor and create() only store the
 * providers. Each get() pulls one value from every provider and hands all nine to newInstance,
 * which passes them positionally to the view model constructor.
 */
package com.talrotia.app.utrade.feature.market.us;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.global_index.GetGlobalIndexDataUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryOverviewDataUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryOverviewStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsRankingDataUseCase;
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsRankingStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.news.GetNewsUsDataUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MarketUSViewModel_Factory implements Factory<MarketUSViewModel> {
  // Each field holds a provider, not a value, so nothing is created until get() runs.
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetGlobalIndexDataUseCase> getGlobalIndexDataProvider;

  private final Provider<GetMarketUsRankingStockCodeUseCase> getStockRankingStockCodesProvider;

  private final Provider<GetMarketUsRankingDataUseCase> getStockRankingDataProvider;

  // The sector-named fields carry the industry-overview use case types, and the stock-ranking
  // fields carry the ranking use case types.
  private final Provider<GetMarketUsIndustryOverviewStockCodeUseCase> getSectorOverviewStockCodeProvider;

  private final Provider<GetMarketUsIndustryOverviewDataUseCase> getSectorOverviewDataProvider;

  private final Provider<GetNewsUsDataUseCase> getUsNewsDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public MarketUSViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetGlobalIndexDataUseCase> getGlobalIndexDataProvider,
      Provider<GetMarketUsRankingStockCodeUseCase> getStockRankingStockCodesProvider,
      Provider<GetMarketUsRankingDataUseCase> getStockRankingDataProvider,
      Provider<GetMarketUsIndustryOverviewStockCodeUseCase> getSectorOverviewStockCodeProvider,
      Provider<GetMarketUsIndustryOverviewDataUseCase> getSectorOverviewDataProvider,
      Provider<GetNewsUsDataUseCase> getUsNewsDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    // Plain assignments with no checks. A null provider is stored as is and only causes a
    // NullPointerException when get() calls it.
    this.applicationContextProvider = applicationContextProvider;
    this.getGlobalIndexDataProvider = getGlobalIndexDataProvider;
    this.getStockRankingStockCodesProvider = getStockRankingStockCodesProvider;
    this.getStockRankingDataProvider = getStockRankingDataProvider;
    this.getSectorOverviewStockCodeProvider = getSectorOverviewStockCodeProvider;
    this.getSectorOverviewDataProvider = getSectorOverviewDataProvider;
    this.getUsNewsDataProvider = getUsNewsDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public MarketUSViewModel get() {
    // Every call asks each provider afresh. Whether two view models share one AppSettingsHandler,
    // for example, depends on how that provider is bound, not on this factory. The providers are
    // asked left to right, so if one throws, the rest are skipped and no view model is built.
    return newInstance(applicationContextProvider.get(), getGlobalIndexDataProvider.get(), getStockRankingStockCodesProvider.get(), getStockRankingDataProvider.get(), getSectorOverviewStockCodeProvider.get(), getSectorOverviewDataProvider.get(), getUsNewsDataProvider.get(), appSettingsHandlerProvider.get(), loginSessionHandlerProvider.get());
  }

  // Equivalent to the constructor; none of the nine providers is invoked here.
  public static MarketUSViewModel_Factory create(Provider<Context> applicationContextProvider,
      Provider<GetGlobalIndexDataUseCase> getGlobalIndexDataProvider,
      Provider<GetMarketUsRankingStockCodeUseCase> getStockRankingStockCodesProvider,
      Provider<GetMarketUsRankingDataUseCase> getStockRankingDataProvider,
      Provider<GetMarketUsIndustryOverviewStockCodeUseCase> getSectorOverviewStockCodeProvider,
      Provider<GetMarketUsIndustryOverviewDataUseCase> getSectorOverviewDataProvider,
      Provider<GetNewsUsDataUseCase> getUsNewsDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new MarketUSViewModel_Factory(applicationContextProvider, getGlobalIndexDataProvider, getStockRankingStockCodesProvider, getStockRankingDataProvider, getSectorOverviewStockCodeProvider, getSectorOverviewDataProvider, getUsNewsDataProvider, appSettingsHandlerProvider, loginSessionHandlerProvider);
  }

  // The nine values are forwarded in the constructor's positional order. The two stock-code use
  // cases and the two data use cases all have distinct types, so a mix-up among them fails to
  // compile rather than misrouting data.
  public static MarketUSViewModel newInstance(Context applicationContext,
      GetGlobalIndexDataUseCase getGlobalIndexData,
      GetMarketUsRankingStockCodeUseCase getStockRankingStockCodes,
      GetMarketUsRankingDataUseCase getStockRankingData,
      GetMarketUsIndustryOverviewStockCodeUseCase getSectorOverviewStockCode,
      GetMarketUsIndustryOverviewDataUseCase getSectorOverviewData, GetNewsUsDataUseCase getUsNewsData,
      AppSettingsHandler appSettingsHandler, LoginSessionHandler loginSessionHandler) {
    return new MarketUSViewModel(applicationContext, getGlobalIndexData, getStockRankingStockCodes, getStockRankingData, getSectorOverviewStockCode, getSectorOverviewData, getUsNewsData, appSettingsHandler, loginSessionHandler);
  }
}
