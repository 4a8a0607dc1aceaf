/*
 * Supplies AppMetadataDataSource instances to Dagger by wrapping a DataStore<AppMetadata>
 * provider. get() fetches the store and hands it to newInstance().
 */
package com.talrotia.app.utrade.datastore;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMetadataDataSource_Factory implements Factory<AppMetadataDataSource> {
  private final Provider<DataStore<AppMetadata>> dataStoreProvider;

  public AppMetadataDataSource_Factory(Provider<DataStore<AppMetadata>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppMetadataDataSource get() {
    // Builds a new data source on every call, so any sharing of the store depends on the provider.
    return newInstance(dataStoreProvider.get());
  }

  public static AppMetadataDataSource_Factory create(
      Provider<DataStore<AppMetadata>> dataStoreProvider) {
    return new AppMetadataDataSource_Factory(dataStoreProvider);
  }

  public static AppMetadataDataSource newInstance(DataStore<AppMetadata> dataStore) {
    return new AppMetadataDataSource(dataStore);
  }
}
