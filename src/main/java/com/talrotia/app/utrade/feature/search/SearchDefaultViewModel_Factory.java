/*
 * Creates SearchDefaultViewModel for Dagger from a Provider of SearchHistoryDataSource. get() asks
 * the provider for a data source on each call and passes it through newInstance to the
 * constructor, so each call yields a new view model. Whether the data source itself is shared is
 * decided by how its provider is scoped.
 */
package com.talrotia.app.utrade.feature.search;

import com.talrotia.app.utrade.datastore.SearchHistoryDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDefaultViewModel_Factory implements Factory<SearchDefaultViewModel> {
  private final Provider<SearchHistoryDataSource> searchHistoryProvider;

  public SearchDefaultViewModel_Factory(
      Provider<SearchHistoryDataSource> searchHistoryProvider) {
    this.searchHistoryProvider = searchHistoryProvider;
  }

  @Override
  public SearchDefaultViewModel get() {
    return newInstance(searchHistoryProvider.get());
  }

  public static SearchDefaultViewModel_Factory create(
      Provider<SearchHistoryDataSource> searchHistoryProvider) {
    return new SearchDefaultViewModel_Factory(searchHistoryProvider);
  }

  /**
   * Bypasses the provider when a data source is already at hand.
   */
  public static SearchDefaultViewModel newInstance(SearchHistoryDataSource searchHistory) {
    return new SearchDefaultViewModel(searchHistory);
  }
}
