/*
 * Builds SearchRecommendationViewModel instances for Dagger from four stored Providers. Each get()
 * reads all four and passes the values to newInstance, which calls the constructor, so every call
 * creates a new view model. create() is the static way to wrap a set of providers in a new
 * factory. newInstance serves callers that already hold the dependencies.
 */
package com.talrotia.app.utrade.feature.search;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.search.GetHotStockHkUseCase;
import com.talrotia.app.utrade.data.domain.search.GetHotStockUsUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRecommendationViewModel_Factory implements Factory<SearchRecommendationViewModel> {
  /**
   * Supplies the application context passed first to the view model.
   */
  private final Provider<Context> applicationContextProvider;

  /**
   * The two hot-stock use case providers are read separately, one for the HK use case and one for
   * the US use case.
   */
  private final Provider<GetHotStockHkUseCase> getHotStockHkProvider;

  private final Provider<GetHotStockUsUseCase> getHotStockUsProvider;

  /**
   * Supplies the settings handler, read afresh on every get().
   */
  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public SearchRecommendationViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetHotStockHkUseCase> getHotStockHkProvider,
      Provider<GetHotStockUsUseCase> getHotStockUsProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getHotStockHkProvider = getHotStockHkProvider;
    this.getHotStockUsProvider = getHotStockUsProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public SearchRecommendationViewModel get() {
    // Nothing is cached between calls, and the values go in constructor order: context, HK use
    // case, US use case, settings handler. Sharing of any dependency comes only from the
    // provider's own scoping.
    return newInstance(applicationContextProvider.get(), getHotStockHkProvider.get(), getHotStockUsProvider.get(), appSettingsHandlerProvider.get());
  }

  public static SearchRecommendationViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetHotStockHkUseCase> getHotStockHkProvider,
      Provider<GetHotStockUsUseCase> getHotStockUsProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new SearchRecommendationViewModel_Factory(applicationContextProvider, getHotStockHkProvider, getHotStockUsProvider, appSettingsHandlerProvider);
  }

  /**
   * Direct constructor call; the argument order must match the view model constructor.
   */
  public static SearchRecommendationViewModel newInstance(Context applicationContext,
      GetHotStockHkUseCase getHotStockHk, GetHotStockUsUseCase getHotStockUs,
      AppSettingsHandler appSettingsHandler) {
    return new SearchRecommendationViewModel(applicationContext, getHotStockHk, getHotStockUs, appSettingsHandler);
  }
}
