/*
 * Fills UtradeNotificationHandlingService's TalroTiaFirebaseBundleHandler field. create() wraps
 * the handler provider in a new injector. injectMembers() asks the provider for a handler and
 * hands it to the static setter, which callers can also use directly with a handler that is
 * already resolved.
 */
package com.talrotia.app.utrade.firebase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UtradeNotificationHandlingService_MembersInjector implements MembersInjector<UtradeNotificationHandlingService> {
  private final Provider<TalroTiaFirebaseBundleHandler> talrotiaFirebaseBundleHandlerProvider;

  public UtradeNotificationHandlingService_MembersInjector(
      Provider<TalroTiaFirebaseBundleHandler> talrotiaFirebaseBundleHandlerProvider) {
    this.talrotiaFirebaseBundleHandlerProvider = talrotiaFirebaseBundleHandlerProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached here.
   */
  public static MembersInjector<UtradeNotificationHandlingService> create(
      Provider<TalroTiaFirebaseBundleHandler> talrotiaFirebaseBundleHandlerProvider) {
    return new UtradeNotificationHandlingService_MembersInjector(talrotiaFirebaseBundleHandlerProvider);
  }

  @Override
  public void injectMembers(UtradeNotificationHandlingService instance) {
    // Asks the provider again on every injection; whether services share one handler depends on
    // the provider's scope.
    injectTalrotiaFirebaseBundleHandler(instance, talrotiaFirebaseBundleHandlerProvider.get());
  }

  public static void injectTalrotiaFirebaseBundleHandler(UtradeNotificationHandlingService instance,
      TalroTiaFirebaseBundleHandler talrotiaFirebaseBundleHandler) {
    // Writes the field directly, so talrotiaFirebaseBundleHandler must stay non-private and non-final
    // in the service.
    instance.talrotiaFirebaseBundleHandler = talrotiaFirebaseBundleHandler;
  }
}
