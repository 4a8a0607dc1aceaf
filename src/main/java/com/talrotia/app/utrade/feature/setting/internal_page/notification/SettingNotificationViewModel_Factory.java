/*
 * Supplies SettingNotificationViewModel instances to Dagger from three providers: the application
 * Context, the TalroTiaFirebaseSubscriptionHandler and the GatewayDividendWatchlistHandler. get()
 * takes one value from each provider in field order and passes them to newInstance, which invokes
 * the view model constructor. create is the static way to build the factory from the providers.
 * newInstance can also be used directly when the dependencies are already at hand, which bypasses
 * the providers.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.notification;

import android.content.Context;

import com.talrotia.app.utrade.firebase.TalroTiaFirebaseSubscriptionHandler;
import com.talrotia.app.utrade.util.watchlist.GatewayDividendWatchlistHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingNotificationViewModel_Factory implements Factory<SettingNotificationViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<TalroTiaFirebaseSubscriptionHandler> firebaseSubscriptionHandlerProvider;

  private final Provider<GatewayDividendWatchlistHandler> dividendWatchlistHandlerProvider;

  public SettingNotificationViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<TalroTiaFirebaseSubscriptionHandler> firebaseSubscriptionHandlerProvider,
      Provider<GatewayDividendWatchlistHandler> dividendWatchlistHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.firebaseSubscriptionHandlerProvider = firebaseSubscriptionHandlerProvider;
    this.dividendWatchlistHandlerProvider = dividendWatchlistHandlerProvider;
  }

  @Override
  public SettingNotificationViewModel get() {
    // Each get() queries all three providers anew, so whether the handlers are shared across view
    // models depends on how those providers are scoped. The call order here must follow the
    // constructor's parameter order.
    return newInstance(applicationContextProvider.get(), firebaseSubscriptionHandlerProvider.get(), dividendWatchlistHandlerProvider.get());
  }

  public static SettingNotificationViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<TalroTiaFirebaseSubscriptionHandler> firebaseSubscriptionHandlerProvider,
      Provider<GatewayDividendWatchlistHandler> dividendWatchlistHandlerProvider) {
    return new SettingNotificationViewModel_Factory(applicationContextProvider, firebaseSubscriptionHandlerProvider, dividendWatchlistHandlerProvider);
  }

  public static SettingNotificationViewModel newInstance(Context applicationContext,
      TalroTiaFirebaseSubscriptionHandler firebaseSubscriptionHandler,
      GatewayDividendWatchlistHandler dividendWatchlistHandler) {
    return new SettingNotificationViewModel(applicationContext, firebaseSubscriptionHandler, dividendWatchlistHandler);
  }
}
