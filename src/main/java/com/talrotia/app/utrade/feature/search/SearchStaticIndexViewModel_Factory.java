/*
 * Creates SearchStaticIndexViewModel for Dagger from a single application-context Provider. get()
 * reads that provider each time and passes the context through newInstance to the constructor, so
 * every call produces a new view model. create() wraps a provider in a new factory.
 */
package com.talrotia.app.utrade.feature.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchStaticIndexViewModel_Factory implements Factory<SearchStaticIndexViewModel> {
  private final Provider<Context> applicationContextProvider;

  public SearchStaticIndexViewModel_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SearchStaticIndexViewModel get() {
    return newInstance(applicationContextProvider.get());
  }

  public static SearchStaticIndexViewModel_Factory create(
      Provider<Context> applicationContextProvider) {
    return new SearchStaticIndexViewModel_Factory(applicationContextProvider);
  }

  /**
   * Usable without Dagger when a context is already available.
   */
  public static SearchStaticIndexViewModel newInstance(Context applicationContext) {
    return new SearchStaticIndexViewModel(applicationContext);
  }
}
