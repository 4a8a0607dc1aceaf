/*
 * Builds MarketSectorHotConceptViewModel objects for dependency injection from four providers: an
 * application Context, the HK sectors list use case, the HK hot-concept detail use case and
 * AppSettingsHandler. The providers are stored once. Each get() resolves all four and passes them
 * to newInstance, the one place that calls the view model constructor. create() is the static way
 * to build the factory, and newInstance lets code that already holds the four objects skip the
 * providers.
 */
package com.talrotia.app.utrade.feature.market.sector.hot_concept;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.GetMarketHkHotConceptDetailDataUseCase;
import com.talrotia.app.utrade.data.domain.GetMarketHkSectorsListUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketSectorHotConceptViewModel_Factory implements Factory<MarketSectorHotConceptViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketHkSectorsListUseCase> getSectorsListUseCaseProvider;

  private final Provider<GetMarketHkHotConceptDetailDataUseCase> getMarketHkHotConceptDetailDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public MarketSectorHotConceptViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkSectorsListUseCase> getSectorsListUseCaseProvider,
      Provider<GetMarketHkHotConceptDetailDataUseCase> getMarketHkHotConceptDetailDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getSectorsListUseCaseProvider = getSectorsListUseCaseProvider;
    this.getMarketHkHotConceptDetailDataProvider = getMarketHkHotConceptDetailDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  /**
   * Asks each provider again on every call and returns a new view model each time. Arguments
   * follow the constructor's order. A change to that constructor must also be made here, in the
   * fields, in create() and in newInstance.
   */
  @Override
  public MarketSectorHotConceptViewModel get() {
    return newInstance(applicationContextProvider.get(), getSectorsListUseCaseProvider.get(), getMarketHkHotConceptDetailDataProvider.get(), appSettingsHandlerProvider.get());
  }

  public static MarketSectorHotConceptViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketHkSectorsListUseCase> getSectorsListUseCaseProvider,
      Provider<GetMarketHkHotConceptDetailDataUseCase> getMarketHkHotConceptDetailDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketSectorHotConceptViewModel_Factory(applicationContextProvider, getSectorsListUseCaseProvider, getMarketHkHotConceptDetailDataProvider, appSettingsHandlerProvider);
  }

  public static MarketSectorHotConceptViewModel newInstance(Context applicationContext,
      GetMarketHkSectorsListUseCase getSectorsListUseCase,
      GetMarketHkHotConceptDetailDataUseCase getMarketHkHotConceptDetailData,
      AppSettingsHandler appSettingsHandler) {
    return new MarketSectorHotConceptViewModel(applicationContext, getSectorsListUseCase, getMarketHkHotConceptDetailData, appSettingsHandler);
  }
}
