/*
 * Builds QuoteBrokerQueueViewModel instances for Dagger from three providers: an application
 * Context, a QuoteseResourceDataRepository and a GetQuoteBrokerQueueDataUseCase. The constructor
 * stores the providers. Each get() pulls one value from each provider and passes them to
 * newInstance, which calls the ViewModel constructor. create is the static entry point that wraps
 * the providers in a new factory, and newInstance also lets a caller pass objects it already
 * holds.
 */
package com.talrotia.app.utrade.feature.quote.broker_queue;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.quote.GetQuoteBrokerQueueDataUseCase;
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteBrokerQueueViewModel_Factory implements Factory<QuoteBrokerQueueViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider;

  private final Provider<GetQuoteBrokerQueueDataUseCase> getBrokerQueueDataProvider;

  public QuoteBrokerQueueViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<GetQuoteBrokerQueueDataUseCase> getBrokerQueueDataProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.quoteseResourceDataRepositoryProvider = quoteseResourceDataRepositoryProvider;
    this.getBrokerQueueDataProvider = getBrokerQueueDataProvider;
  }

  @Override
  public QuoteBrokerQueueViewModel get() {
    // The providers are read in the order newInstance declares its parameters, on every call.
    // Whether repeated calls receive the same dependency objects depends on how each provider is
    // bound, not on this factory.
    return newInstance(applicationContextProvider.get(), quoteseResourceDataRepositoryProvider.get(), getBrokerQueueDataProvider.get());
  }

  public static QuoteBrokerQueueViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<GetQuoteBrokerQueueDataUseCase> getBrokerQueueDataProvider) {
    return new QuoteBrokerQueueViewModel_Factory(applicationContextProvider, quoteseResourceDataRepositoryProvider, getBrokerQueueDataProvider);
  }

  public static QuoteBrokerQueueViewModel newInstance(Context applicationContext,
      QuoteseResourceDataRepository quoteseResourceDataRepository,
      GetQuoteBrokerQueueDataUseCase getBrokerQueueData) {
    return new QuoteBrokerQueueViewModel(applicationContext, quoteseResourceDataRepository, getBrokerQueueData);
  }
}
