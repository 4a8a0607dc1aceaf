/*
 * Supplies AppNotificationTopicDataSource objects for Dagger: get pulls a DataStore of
 * AppNotificationTopic from the held provider and passes it to newInstance, which calls the
 * constructor; create only wraps a provider in a new factory.
 */
package com.talrotia.app.utrade.datastore;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNotificationTopicDataSource_Factory implements Factory<AppNotificationTopicDataSource> {
  private final Provider<DataStore<AppNotificationTopic>> dataStoreProvider;

  public AppNotificationTopicDataSource_Factory(
      Provider<DataStore<AppNotificationTopic>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppNotificationTopicDataSource get() {
    // The provider is asked again on each call, and each call builds a new data source.
    return newInstance(dataStoreProvider.get());
  }

  public static AppNotificationTopicDataSource_Factory create(
      Provider<DataStore<AppNotificationTopic>> dataStoreProvider) {
    return new AppNotificationTopicDataSource_Factory(dataStoreProvider);
  }

  public static AppNotificationTopicDataSource newInstance(
      DataStore<AppNotificationTopic> dataStore) {
    return new AppNotificationTopicDataSource(dataStore);
  }
}
