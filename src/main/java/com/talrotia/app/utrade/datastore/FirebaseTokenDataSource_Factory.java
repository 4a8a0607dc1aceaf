/*
 * Supplies FirebaseTokenDataSource objects for a Dagger graph: get pulls a DataStore of
 * FirebaseToken from the held provider and hands it to newInstance, which constructs a new data
 * source on every call.
 */
package com.talrotia.app.utrade.datastore;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTokenDataSource_Factory implements Factory<FirebaseTokenDataSource> {
  private final Provider<DataStore<FirebaseToken>> dataStoreProvider;

  public FirebaseTokenDataSource_Factory(
      Provider<DataStore<FirebaseToken>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FirebaseTokenDataSource get() {
    // The provider is asked again on each get; nothing is cached here.
    return newInstance(dataStoreProvider.get());
  }

  public static FirebaseTokenDataSource_Factory create(
      Provider<DataStore<FirebaseToken>> dataStoreProvider) {
    return new FirebaseTokenDataSource_Factory(dataStoreProvider);
  }

  public static FirebaseTokenDataSource newInstance(DataStore<FirebaseToken> dataStore) {
    return new FirebaseTokenDataSource(dataStore);
  }
}
