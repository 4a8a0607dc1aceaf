/*
 * Creates SearchChartIndexViewModel for Dagger from a single application-context Provider. get()
 * reads the provider on each call and hands the value to newInstance, which calls the constructor,
 * so every call yields a fresh view model. create() wraps a provider in a new factory.
 */
package com.talrotia.app.utrade.feature.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchChartIndexViewModel_Factory implements Factory<SearchChartIndexViewModel> {
  private final Provider<Context> applicationContextProvider;

  public SearchChartIndexViewModel_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SearchChartIndexViewModel get() {
    return newInstance(applicationContextProvider.get());
  }

  public static SearchChartIndexViewModel_Factory create(
      Provider<Context> applicationContextProvider) {
    return new SearchChartIndexViewModel_Factory(applicationContextProvider);
  }

  public static SearchChartIndexViewModel newInstance(Context applicationContext) {
    return new SearchChartIndexViewModel(applicationContext);
  }
}
