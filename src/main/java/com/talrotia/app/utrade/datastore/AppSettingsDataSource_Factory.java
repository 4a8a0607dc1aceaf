/*
 * Gives Dagger AppSettingsDataSource objects by taking a DataStore<AppSettings> from the held
 * provider and passing it to the constructor.
 */
package com.talrotia.app.utrade.datastore;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsDataSource_Factory implements Factory<AppSettingsDataSource> {
  private final Provider<DataStore<AppSettings>> dataStoreProvider;

  public AppSettingsDataSource_Factory(Provider<DataStore<AppSettings>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppSettingsDataSource get() {
    // Each call asks the provider again and builds a new data source. Whether the DataStore is
    // shared depends on the provider's scope.
    return newInstance(dataStoreProvider.get());
  }

  public static AppSettingsDataSource_Factory create(
      Provider<DataStore<AppSettings>> dataStoreProvider) {
    return new AppSettingsDataSource_Factory(dataStoreProvider);
  }

  public static AppSettingsDataSource newInstance(DataStore<AppSettings> dataStore) {
    return new AppSettingsDataSource(dataStore);
  }
}
