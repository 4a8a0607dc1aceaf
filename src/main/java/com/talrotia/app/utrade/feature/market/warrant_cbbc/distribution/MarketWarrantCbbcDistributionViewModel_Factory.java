/*
 * Creates MarketWarrantCbbcDistributionViewModel for Dagger from six providers held in final
 * fields: a Context, two market use cases, a quote resource repository, a bar-formatting use case
 * and app settings. The constructor and create() only store the providers, and nothing is resolved
 * until get(). get() pulls one value from each provider and passes them in a fixed order to
 * newInstance, which calls the view model's constructor. Keeping the field, parameter and argument
 * order aligned is what ties each dependency to the right constructor slot.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.market.hk.warrant_cbbc.FormatMarketOutstandingDistributionBarUseCase;
import com.talrotia.app.utrade.data.domain.market.hk.warrant_cbbc.GetMarketOutstandingDistributionUseCase;
import com.talrotia.app.utrade.data.domain.market.hk.warrant_cbbc.GetMarketUnderlyingDataUseCase;
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketWarrantCbbcDistributionViewModel_Factory implements Factory<MarketWarrantCbbcDistributionViewModel> {
  /**
   * Supplies a plain Context; nothing in this factory restricts which Context the binding returns.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetMarketUnderlyingDataUseCase> getUnderlyingDataProvider;

  /**
   * Its name mirrors the constructor parameter getMarketUnderlyingData, yet it supplies the
   * GetMarketOutstandingDistributionUseCase and fills the third constructor slot.
   */
  private final Provider<GetMarketOutstandingDistributionUseCase> getMarketUnderlyingDataProvider;

  private final Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider;

  private final Provider<FormatMarketOutstandingDistributionBarUseCase> formatMarketOutstandingDistributionBarProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public MarketWarrantCbbcDistributionViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketUnderlyingDataUseCase> getUnderlyingDataProvider,
      Provider<GetMarketOutstandingDistributionUseCase> getMarketUnderlyingDataProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<FormatMarketOutstandingDistributionBarUseCase> formatMarketOutstandingDistributionBarProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getUnderlyingDataProvider = getUnderlyingDataProvider;
    this.getMarketUnderlyingDataProvider = getMarketUnderlyingDataProvider;
    this.quoteseResourceDataRepositoryProvider = quoteseResourceDataRepositoryProvider;
    this.formatMarketOutstandingDistributionBarProvider = formatMarketOutstandingDistributionBarProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public MarketWarrantCbbcDistributionViewModel get() {
    // Resolves the six providers left to right, once each per call, and always returns a new view
    // model; if any provider throws, no view model is built.
    return newInstance(applicationContextProvider.get(), getUnderlyingDataProvider.get(), getMarketUnderlyingDataProvider.get(), quoteseResourceDataRepositoryProvider.get(), formatMarketOutstandingDistributionBarProvider.get(), appSettingsHandlerProvider.get());
  }

  public static MarketWarrantCbbcDistributionViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetMarketUnderlyingDataUseCase> getUnderlyingDataProvider,
      Provider<GetMarketOutstandingDistributionUseCase> getMarketUnderlyingDataProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<FormatMarketOutstandingDistributionBarUseCase> formatMarketOutstandingDistributionBarProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new MarketWarrantCbbcDistributionViewModel_Factory(applicationContextProvider, getUnderlyingDataProvider, getMarketUnderlyingDataProvider, quoteseResourceDataRepositoryProvider, formatMarketOutstandingDistributionBarProvider, appSettingsHandlerProvider);
  }

  /**
   * Builds the view model from ready instances without touching any provider; arguments are
   * forwarded unchanged and in the same order.
   */
  public static MarketWarrantCbbcDistributionViewModel newInstance(Context applicationContext,
      GetMarketUnderlyingDataUseCase getUnderlyingData,
      GetMarketOutstandingDistributionUseCase getMarketUnderlyingData,
      QuoteseResourceDataRepository quoteseResourceDataRepository,
      FormatMarketOutstandingDistributionBarUseCase formatMarketOutstandingDistributionBar,
      AppSettingsHandler appSettingsHandler) {
    return new MarketWarrantCbbcDistributionViewModel(applicationContext, getUnderlyingData, getMarketUnderlyingData, quoteseResourceDataRepository, formatMarketOutstandingDistributionBar, appSettingsHandler);
  }
}
