/*
 * Gives Dagger ChartSettingsDataSource objects. It takes a DataStore<ChartSettings> from the
 * stored provider and hands it to the constructor.
 */
package com.talrotia.app.utrade.datastore;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartSettingsDataSource_Factory implements Factory<ChartSettingsDataSource> {
  private final Provider<DataStore<ChartSettings>> dataStoreProvider;

  public ChartSettingsDataSource_Factory(Provider<DataStore<ChartSettings>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ChartSettingsDataSource get() {
    // The provider is consulted on every get(), and newInstance always constructs a fresh data
    // source around whatever DataStore it returns.
    return newInstance(dataStoreProvider.get());
  }

  public static ChartSettingsDataSource_Factory create(
      Provider<DataStore<ChartSettings>> dataStoreProvider) {
    return new ChartSettingsDataSource_Factory(dataStoreProvider);
  }

  public static ChartSettingsDataSource newInstance(DataStore<ChartSettings> dataStore) {
    return new ChartSettingsDataSource(dataStore);
  }
}
