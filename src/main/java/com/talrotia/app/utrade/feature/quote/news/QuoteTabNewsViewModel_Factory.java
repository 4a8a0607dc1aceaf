/*
 * Builds QuoteTabNewsViewModel objects by keeping one Provider for the application Context and one
 * for GetRelatedNewsDataUseCase, and resolves both on every get() call. The static create method
 * wraps the providers into a factory, and newInstance takes resolved values and calls the
 * constructor directly.
 */
package com.talrotia.app.utrade.feature.quote.news;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.news.GetRelatedNewsDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteTabNewsViewModel_Factory implements Factory<QuoteTabNewsViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetRelatedNewsDataUseCase> getRelatedNewsDataProvider;

  public QuoteTabNewsViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetRelatedNewsDataUseCase> getRelatedNewsDataProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getRelatedNewsDataProvider = getRelatedNewsDataProvider;
  }

  @Override
  public QuoteTabNewsViewModel get() {
    // Resolves the context before the use case, matching the constructor's parameter order; each
    // call builds a new ViewModel.
    return newInstance(applicationContextProvider.get(), getRelatedNewsDataProvider.get());
  }

  public static QuoteTabNewsViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetRelatedNewsDataUseCase> getRelatedNewsDataProvider) {
    return new QuoteTabNewsViewModel_Factory(applicationContextProvider, getRelatedNewsDataProvider);
  }

  public static QuoteTabNewsViewModel newInstance(Context applicationContext,
      GetRelatedNewsDataUseCase getRelatedNewsData) {
    return new QuoteTabNewsViewModel(applicationContext, getRelatedNewsData);
  }
}
