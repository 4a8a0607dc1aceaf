/*
 * Builds QuoteseResourceDataRepositoryImpl instances for Dagger from two held providers, one for a
 * CoroutineDispatcher and one for a QuoteseResourceDataSource. get() reads both providers and
 * passes the results to newInstance(), which calls the repository constructor.
 */
package com.talrotia.app.utrade.data.repository;

import com.talrotia.app.utrade.datastore.QuoteseResourceDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class QuoteseResourceDataRepositoryImpl_Factory implements Factory<QuoteseResourceDataRepositoryImpl> {
  /**
   * Supplies the dispatcher that becomes the repository's first constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<QuoteseResourceDataSource> localDataSourceProvider;

  public QuoteseResourceDataRepositoryImpl_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuoteseResourceDataSource> localDataSourceProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public QuoteseResourceDataRepositoryImpl get() {
    // Nothing is cached here, so every call asks both providers again and returns a new
    // repository.
    return newInstance(ioDispatcherProvider.get(), localDataSourceProvider.get());
  }

  public static QuoteseResourceDataRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuoteseResourceDataSource> localDataSourceProvider) {
    return new QuoteseResourceDataRepositoryImpl_Factory(ioDispatcherProvider, localDataSourceProvider);
  }

  /**
   * Builds the repository directly from dependencies the caller already holds, without going
   * through any provider.
   */
  public static QuoteseResourceDataRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      QuoteseResourceDataSource localDataSource) {
    return new QuoteseResourceDataRepositoryImpl(ioDispatcher, localDataSource);
  }
}
