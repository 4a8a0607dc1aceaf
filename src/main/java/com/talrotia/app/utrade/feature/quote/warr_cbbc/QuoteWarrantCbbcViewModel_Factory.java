/*
 * Builds QuoteWarrantCbbcViewModel instances from five injected providers. The constructor and
 * create only store the providers, and no dependency is resolved until get runs. get pulls one
 * value from each provider and passes them to newInstance in a fixed order. newInstance is the one
 * place that calls the view model constructor, so get and any direct caller share the same
 * argument order.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.quote.warrant_cbbc.GetQuoteWarrantCbbcStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.quote.warrant_cbbc.GetQuoteWarrantCbbcStockDataUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;
import com.talrotia.app.utrade.util.ui.VolatileUiStateHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteWarrantCbbcViewModel_Factory implements Factory<QuoteWarrantCbbcViewModel> {
  /**
   * get asks this provider again on every call, so each view model receives whatever Context the
   * provider returns at that moment.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetQuoteWarrantCbbcStockCodeUseCase> getQuoteWarrantCbbcStockCodeProvider;

  private final Provider<GetQuoteWarrantCbbcStockDataUseCase> getQuoteWarrantCbbcStockDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  private final Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider;

  public QuoteWarrantCbbcViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetQuoteWarrantCbbcStockCodeUseCase> getQuoteWarrantCbbcStockCodeProvider,
      Provider<GetQuoteWarrantCbbcStockDataUseCase> getQuoteWarrantCbbcStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getQuoteWarrantCbbcStockCodeProvider = getQuoteWarrantCbbcStockCodeProvider;
    this.getQuoteWarrantCbbcStockDataProvider = getQuoteWarrantCbbcStockDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
    this.volatileUiStateHandlerProvider = volatileUiStateHandlerProvider;
  }

  /**
   * Each call asks all five providers in turn and builds a new view model. Whether the
   * dependencies are shared between view models depends on how their providers are scoped, not on
   * this factory.
   */
  @Override
  public QuoteWarrantCbbcViewModel get() {
    return newInstance(applicationContextProvider.get(), getQuoteWarrantCbbcStockCodeProvider.get(), getQuoteWarrantCbbcStockDataProvider.get(), appSettingsHandlerProvider.get(), volatileUiStateHandlerProvider.get());
  }

  /**
   * Keeps the same parameter order as the constructor, which is also the order get resolves the
   * providers in.
   */
  public static QuoteWarrantCbbcViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetQuoteWarrantCbbcStockCodeUseCase> getQuoteWarrantCbbcStockCodeProvider,
      Provider<GetQuoteWarrantCbbcStockDataUseCase> getQuoteWarrantCbbcStockDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider) {
    return new QuoteWarrantCbbcViewModel_Factory(applicationContextProvider, getQuoteWarrantCbbcStockCodeProvider, getQuoteWarrantCbbcStockDataProvider, appSettingsHandlerProvider, volatileUiStateHandlerProvider);
  }

  /**
   * Arguments must arrive in the order the view model constructor declares: context, stock-code
   * use case, stock-data use case, settings handler, then UI state handler.
   */
  public static QuoteWarrantCbbcViewModel newInstance(Context applicationContext,
      GetQuoteWarrantCbbcStockCodeUseCase getQuoteWarrantCbbcStockCode,
      GetQuoteWarrantCbbcStockDataUseCase getQuoteWarrantCbbcStockData,
      AppSettingsHandler appSettingsHandler, VolatileUiStateHandler volatileUiStateHandler) {
    return new QuoteWarrantCbbcViewModel(applicationContext, getQuoteWarrantCbbcStockCode, getQuoteWarrantCbbcStockData, appSettingsHandler, volatileUiStateHandler);
  }
}
