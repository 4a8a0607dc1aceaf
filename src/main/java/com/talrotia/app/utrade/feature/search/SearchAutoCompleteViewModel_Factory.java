/*
 * Builds SearchAutoCompleteViewModel instances for Dagger from four Providers that are stored once
 * at construction. Each get() pulls one value from every provider and passes them to newInstance,
 * which calls the view model constructor, so every call yields a new view model. create() is the
 * static entry point that wraps the providers in a new factory. newInstance can also be called
 * directly when the four dependencies are already at hand.
 */
package com.talrotia.app.utrade.feature.search;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase;
import com.talrotia.app.utrade.data.domain.search.GetSearchAutoCompleteDataUseCase;
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAutoCompleteViewModel_Factory implements Factory<SearchAutoCompleteViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<FormatStockCodeUseCase> formatStockCodeProvider;

  private final Provider<GetSearchAutoCompleteDataUseCase> getSearchAutoCompleteResultProvider;

  private final Provider<WatchlistHandler> watchlistHandlerProvider;

  /**
   * Only stores the providers; none of them is queried until get() runs, so building the factory
   * costs nothing.
   */
  public SearchAutoCompleteViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeProvider,
      Provider<GetSearchAutoCompleteDataUseCase> getSearchAutoCompleteResultProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.formatStockCodeProvider = formatStockCodeProvider;
    this.getSearchAutoCompleteResultProvider = getSearchAutoCompleteResultProvider;
    this.watchlistHandlerProvider = watchlistHandlerProvider;
  }

  @Override
  public SearchAutoCompleteViewModel get() {
    // The providers are asked again on every call rather than cached, and their values are passed
    // in constructor order: context, stock code formatter, auto-complete use case, watchlist
    // handler. Whether two view models share a dependency therefore depends only on how that
    // provider is scoped.
    return newInstance(applicationContextProvider.get(), formatStockCodeProvider.get(), getSearchAutoCompleteResultProvider.get(), watchlistHandlerProvider.get());
  }

  public static SearchAutoCompleteViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<FormatStockCodeUseCase> formatStockCodeProvider,
      Provider<GetSearchAutoCompleteDataUseCase> getSearchAutoCompleteResultProvider,
      Provider<WatchlistHandler> watchlistHandlerProvider) {
    return new SearchAutoCompleteViewModel_Factory(applicationContextProvider, formatStockCodeProvider, getSearchAutoCompleteResultProvider, watchlistHandlerProvider);
  }

  /**
   * Plain constructor call with no provider involved; the arguments must follow the view model
   * constructor's parameter order.
   */
  public static SearchAutoCompleteViewModel newInstance(Context applicationContext,
      FormatStockCodeUseCase formatStockCode,
      GetSearchAutoCompleteDataUseCase getSearchAutoCompleteResult,
      WatchlistHandler watchlistHandler) {
    return new SearchAutoCompleteViewModel(applicationContext, formatStockCode, getSearchAutoCompleteResult, watchlistHandler);
  }
}
