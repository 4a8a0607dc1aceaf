/*
 * Fills two fields on UtradeFirebaseMessagingService: a FirebaseTokenDataSource and a
 * TalroTiaFirebaseSubscriptionHandler. create() wraps both providers in a new injector.
 * injectMembers() asks each provider for one value and passes it to the matching static inject
 * method, which writes the field directly.
 */
package com.talrotia.app.utrade.firebase;

import com.talrotia.app.utrade.datastore.FirebaseTokenDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UtradeFirebaseMessagingService_MembersInjector implements MembersInjector<UtradeFirebaseMessagingService> {
  private final Provider<FirebaseTokenDataSource> firebaseTokenProvider;

  private final Provider<TalroTiaFirebaseSubscriptionHandler> firebaseSubscriptionHandlerProvider;

  public UtradeFirebaseMessagingService_MembersInjector(
      Provider<FirebaseTokenDataSource> firebaseTokenProvider,
      Provider<TalroTiaFirebaseSubscriptionHandler> firebaseSubscriptionHandlerProvider) {
    this.firebaseTokenProvider = firebaseTokenProvider;
    this.firebaseSubscriptionHandlerProvider = firebaseSubscriptionHandlerProvider;
  }

  public static MembersInjector<UtradeFirebaseMessagingService> create(
      Provider<FirebaseTokenDataSource> firebaseTokenProvider,
      Provider<TalroTiaFirebaseSubscriptionHandler> firebaseSubscriptionHandlerProvider) {
    return new UtradeFirebaseMessagingService_MembersInjector(firebaseTokenProvider, firebaseSubscriptionHandlerProvider);
  }

  @Override
  public void injectMembers(UtradeFirebaseMessagingService instance) {
    // The token source is set before the subscription handler. Each provider is asked once per
    // injection, so the same service injected twice gets whatever the providers return on the
    // second call.
    injectFirebaseToken(instance, firebaseTokenProvider.get());
    injectFirebaseSubscriptionHandler(instance, firebaseSubscriptionHandlerProvider.get());
  }

  public static void injectFirebaseToken(UtradeFirebaseMessagingService instance,
      FirebaseTokenDataSource firebaseToken) {
    // Writes the field directly, so firebaseToken must stay non-private and non-final in the
    // service. The same holds for firebaseSubscriptionHandler below.
    instance.firebaseToken = firebaseToken;
  }

  public static void injectFirebaseSubscriptionHandler(UtradeFirebaseMessagingService instance,
      TalroTiaFirebaseSubscriptionHandler firebaseSubscriptionHandler) {
    instance.firebaseSubscriptionHandler = firebaseSubscriptionHandler;
  }
}
