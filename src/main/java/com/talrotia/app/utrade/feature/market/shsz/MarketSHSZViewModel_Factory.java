/*
 * Builds MarketSHSZViewModel objects for injection from seven providers. These are an application
 * Context, the connect index data use case, the stock connect quota use case, the ranking stock
 * code use case, the ranking data use case, the news list use case and AppSettingsHandler. The
 * providers are held unresolved until get(), which resolves every one and forwards the results to
 * newInstance, the single call site of the view model constructor. create() is the static way to
 * obtain the factory.
 */
package com.talrotia.app.utrade.feature.market.shsz;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.market.shsz.GetMarketConnectIndexDataUseCase;
import com.talrotia.app.utrade.data.domain.market.shsz.GetMarketShSzStockRankingDataUseCase;
import com.talrotia.app.utrade.data.domain.market.shsz.GetMarketShSzStockRankingStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.market.shsz.GetMarketStockConnectQuotaDataUseCase;
import com.talrotia.app.utrade.data.domain.news.GetNewsListDataUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketSHSZViewModel_Factory implements Factory<MarketSHSZViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketConnectIndexDataUseCase> getMarketConnectIndexDataProvider;

  private final Provider<GetMarketStockConnectQuotaDataUseCase> getMarketStockConnectQuotaDataProvider;

  private final Provider<GetMarketShSzStockRankingStockCodeUseCase> getStockRankingCodesProvider;

  private final Provider<GetMarketShSzStockRankingDataUseCase> getStockRankingDataProvider;

  private final Provider<GetNewsListDataUseCase> getNewsListDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  /**
   * Assigns each provider to its field without resolving it. The seven parameters use the same
   * order as create(), get() and the view model constructor.
   */
  public MarketSHSZViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetMarketConnectIndexDataUseCase> getMarketConnectIndexDataProvider,
      Provider<GetMarketStockConnectQuotaDataUseCase> getMarketStockConnectQuotaDataProvider,
      Provider<GetMarketShSzStockRankingStockCodeUseCase> getStockRankingCodesProvider,
      Provider<GetMarketShSzStockRankingDataUseCase> getStockRankingDataProvider,
      Provider<GetNewsListDataUseCase> getNewsListDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getMarketConnectIndexDataProvider = getMarketConnectIndexDataProvider;
    this.getMarketStockConnectQuotaDataProvider = getMarketStockConnectQuotaDataProvider;
    this.getStockRankingCodesProvider = getStockRankingCodesProvider;
    this.getStockRankingDataProvider = getStockRankingDataProvider;
    this.getNewsListDataProvider = getNewsListDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  /**
   * Resolves all seven providers on every call, in constructor order, and returns a new view model
   * each time. Each argument has its own type, so if the ranking code and ranking data arguments
   * were swapped, the code would fail to compile instead of mixing them up at run time. Adding a
   * constructor parameter means adding a field here and updating both constructors, create() and
   * newInstance.
   */
  @Override
  public MarketSHSZViewModel get() {
    return newInstance(applicationContextProvider.get(), getMarketConnectIndexDataProvider.get(), getMarketStockConnectQuotaDataProvider.get(), getStockRankingCodesProvider.get(), getStockRankingDataProvider.get(), getNewsListDataProvider.get(), appSettingsHandlerProvider.get());
  }

  public static MarketSHSZViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketConnectIndexDataUseCase> getMarketConnectIndexDataProvider,
      Provider<GetMarketStockConnectQuotaDataUseCase> getMarketStockConnectQuotaDataProvider,
      Provider<GetMarketShSzStockRankingStockCodeUseCase> getStockRankingCodesProvider,
      Provider<GetMarketShSzStockRankingDataUseCase> getStockRankingDataProvider,
      Provider<GetNewsListDataUseCase> getNewsListDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketSHSZViewModel_Factory(applicationContextProvider, getMarketConnectIndexDataProvider, getMarketStockConnectQuotaDataProvider, getStockRankingCodesProvider, getStockRankingDataProvider, getNewsListDataProvider, appSettingsHandlerProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies and bypasses the providers.
   */
  public static MarketSHSZViewModel newInstance(Context applicationContext,
      GetMarketConnectIndexDataUseCase getMarketConnectIndexData,
      GetMarketStockConnectQuotaDataUseCase getMarketStockConnectQuotaData,
      GetMarketShSzStockRankingStockCodeUseCase getStockRankingCodes,
      GetMarketShSzStockRankingDataUseCase getStockRankingData,
      GetNewsListDataUseCase getNewsListData, AppSettingsHandler appSettingsHandler) {
    return new MarketSHSZViewModel(applicationContext, getMarketConnectIndexData, getMarketStockConnectQuotaData, getStockRankingCodes, getStockRankingData, getNewsListData, appSettingsHandler);
  }
}
