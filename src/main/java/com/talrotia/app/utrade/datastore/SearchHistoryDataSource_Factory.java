/*
 * Builds SearchHistoryDataSource objects for dependency injection by taking a
 * DataStore<SearchHistory> from the held provider and handing it to the constructor through
 * newInstance.
 */
package com.talrotia.app.utrade.datastore;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryDataSource_Factory implements Factory<SearchHistoryDataSource> {
  private final Provider<DataStore<SearchHistory>> dataStoreProvider;

  public SearchHistoryDataSource_Factory(
      Provider<DataStore<SearchHistory>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SearchHistoryDataSource get() {
    // The provider is asked again on every get() call and a new SearchHistoryDataSource is made
    // each time; nothing is cached here.
    return newInstance(dataStoreProvider.get());
  }

  public static SearchHistoryDataSource_Factory create(
      Provider<DataStore<SearchHistory>> dataStoreProvider) {
    return new SearchHistoryDataSource_Factory(dataStoreProvider);
  }

  public static SearchHistoryDataSource newInstance(DataStore<SearchHistory> dataStore) {
    return new SearchHistoryDataSource(dataStore);
  }
}
