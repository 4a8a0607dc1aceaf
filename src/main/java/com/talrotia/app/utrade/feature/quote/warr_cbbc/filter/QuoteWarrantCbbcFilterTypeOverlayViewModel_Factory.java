/*
 * Builds QuoteWarrantCbbcFilterTypeOverlayViewModel from two providers: a resource data repository
 * and a volatile UI state handler. The constructor and create only store the providers. get
 * resolves both on each call and hands them to newInstance, which alone calls the view model
 * constructor.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter;

import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository;
import com.talrotia.app.utrade.util.ui.VolatileUiStateHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteWarrantCbbcFilterTypeOverlayViewModel_Factory implements Factory<QuoteWarrantCbbcFilterTypeOverlayViewModel> {
  private final Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider;

  private final Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider;

  public QuoteWarrantCbbcFilterTypeOverlayViewModel_Factory(
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider) {
    this.quoteseResourceDataRepositoryProvider = quoteseResourceDataRepositoryProvider;
    this.volatileUiStateHandlerProvider = volatileUiStateHandlerProvider;
  }

  /**
   * Every call yields a new view model. The repository is requested first and the UI state handler
   * second, matching the constructor's parameter order.
   */
  @Override
  public QuoteWarrantCbbcFilterTypeOverlayViewModel get() {
    return newInstance(quoteseResourceDataRepositoryProvider.get(), volatileUiStateHandlerProvider.get());
  }

  public static QuoteWarrantCbbcFilterTypeOverlayViewModel_Factory create(
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<VolatileUiStateHandler> volatileUiStateHandlerProvider) {
    return new QuoteWarrantCbbcFilterTypeOverlayViewModel_Factory(quoteseResourceDataRepositoryProvider, volatileUiStateHandlerProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model directly, bypassing
   * the providers.
   */
  public static QuoteWarrantCbbcFilterTypeOverlayViewModel newInstance(
      QuoteseResourceDataRepository quoteseResourceDataRepository,
      VolatileUiStateHandler volatileUiStateHandler) {
    return new QuoteWarrantCbbcFilterTypeOverlayViewModel(quoteseResourceDataRepository, volatileUiStateHandler);
  }
}
