/*
 * Supplies StockCodeHistoryDataSource objects through Dagger's Factory interface by wrapping a
 * provider of the StockCodeHistory data store; get and the static newInstance both end in the data
 * source constructor.
 */
package com.talrotia.app.utrade.datastore;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StockCodeHistoryDataSource_Factory implements Factory<StockCodeHistoryDataSource> {
  private final Provider<DataStore<StockCodeHistory>> dataStoreProvider;

  public StockCodeHistoryDataSource_Factory(
      Provider<DataStore<StockCodeHistory>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public StockCodeHistoryDataSource get() {
    // The provider is queried on every call, so whether stores are shared depends on how it is
    // bound.
    return newInstance(dataStoreProvider.get());
  }

  public static StockCodeHistoryDataSource_Factory create(
      Provider<DataStore<StockCodeHistory>> dataStoreProvider) {
    return new StockCodeHistoryDataSource_Factory(dataStoreProvider);
  }

  public static StockCodeHistoryDataSource newInstance(
      DataStore<StockCodeHistory> dataStore) {
    return new StockCodeHistoryDataSource(dataStore);
  }
}
