/*
 * Fills NotificationTrampolineActivity's TalroTiaFirebaseBundleHandler field. create() wraps the
 * handler provider in a new injector. injectMembers() asks that provider for a handler and passes
 * it to the static injectTalrotiaFirebaseBundleHandler, which can also be called directly with a
 * handler that is already resolved.
 */
package com.talrotia.app.utrade.firebase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationTrampolineActivity_MembersInjector implements MembersInjector<NotificationTrampolineActivity> {
  private final Provider<TalroTiaFirebaseBundleHandler> talrotiaFirebaseBundleHandlerProvider;

  public NotificationTrampolineActivity_MembersInjector(
      Provider<TalroTiaFirebaseBundleHandler> talrotiaFirebaseBundleHandlerProvider) {
    this.talrotiaFirebaseBundleHandlerProvider = talrotiaFirebaseBundleHandlerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers only use
   * injectMembers().
   */
  public static MembersInjector<NotificationTrampolineActivity> create(
      Provider<TalroTiaFirebaseBundleHandler> talrotiaFirebaseBundleHandlerProvider) {
    return new NotificationTrampolineActivity_MembersInjector(talrotiaFirebaseBundleHandlerProvider);
  }

  @Override
  public void injectMembers(NotificationTrampolineActivity instance) {
    // Asks the provider again on each injection; whether activities share one handler depends on
    // how the provider is scoped.
    injectTalrotiaFirebaseBundleHandler(instance, talrotiaFirebaseBundleHandlerProvider.get());
  }

  public static void injectTalrotiaFirebaseBundleHandler(NotificationTrampolineActivity instance,
      TalroTiaFirebaseBundleHandler talrotiaFirebaseBundleHandler) {
    // Assigns the field directly, so talrotiaFirebaseBundleHandler must stay non-private and
    // non-final in the activity.
    instance.talrotiaFirebaseBundleHandler = talrotiaFirebaseBundleHandler;
  }
}
