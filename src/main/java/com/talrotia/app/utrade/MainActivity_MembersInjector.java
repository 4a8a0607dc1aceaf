/*
 * Fills MainActivity's injected fields with dependencies from twelve providers. The constructor or
 * create stores one Provider per field. injectMembers then resolves every provider in turn and
 * hands each value to a matching static inject method, which assigns it directly to the activity's
 * field. The static methods also let a single field be set without touching the rest. Nothing is
 * read from the activity, and calling injectMembers again overwrites all twelve fields with
 * whatever the providers return at that time.
 */
package com.talrotia.app.utrade;

import com.talrotia.app.utrade.data.network.NetworkMonitor;
import com.talrotia.app.utrade.datastore.AppMetadataDataSource;
import com.talrotia.app.utrade.datastore.AppNotificationTopicDataSource;
import com.talrotia.app.utrade.datastore.FirebaseTokenDataSource;
import com.talrotia.app.utrade.datastore.SearchHistoryDataSource;
import com.talrotia.app.utrade.datastore.WatchlistDataSource;
import com.talrotia.app.utrade.firebase.TalroTiaFirebaseBundleHandler;
import com.talrotia.app.utrade.firebase.TalroTiaFirebaseSubscriptionHandler;
import com.talrotia.app.utrade.util.client_version.ClientVersionHandler;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;
import com.talrotia.app.utrade.util.verify_company.VerifyCompanyHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Each provider is held unresolved and is queried only when injectMembers runs, so one injector
  // can serve many activity instances.
  private final Provider<VerifyCompanyHandler> verifyCompanyHandlerProvider;

  private final Provider<ClientVersionHandler> clientVersionHandlerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  private final Provider<AppMetadataDataSource> appMetadataProvider;

  private final Provider<WatchlistDataSource> watchlistProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  private final Provider<SearchHistoryDataSource> searchHistoryProvider;

  private final Provider<FirebaseTokenDataSource> firebaseTokenProvider;

  private final Provider<TalroTiaFirebaseSubscriptionHandler> firebaseSubscriptionHandlerProvider;

  private final Provider<TalroTiaFirebaseBundleHandler> talrotiaFirebaseBundleHandlerProvider;

  private final Provider<AppNotificationTopicDataSource> appNotificationTopicDataSourceProvider;

  // Takes the providers by position. Every parameter has a distinct Provider type, so swapping two
  // arguments fails to compile instead of crossing fields.
  public MainActivity_MembersInjector(
      Provider<VerifyCompanyHandler> verifyCompanyHandlerProvider,
      Provider<ClientVersionHandler> clientVersionHandlerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<AppMetadataDataSource> appMetadataProvider,
      Provider<WatchlistDataSource> watchlistProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<SearchHistoryDataSource> searchHistoryProvider,
      Provider<FirebaseTokenDataSource> firebaseTokenProvider,
      Provider<TalroTiaFirebaseSubscriptionHandler> firebaseSubscriptionHandlerProvider,
      Provider<TalroTiaFirebaseBundleHandler> talrotiaFirebaseBundleHandlerProvider,
      Provider<AppNotificationTopicDataSource> appNotificationTopicDataSourceProvider) {
    this.verifyCompanyHandlerProvider = verifyCompanyHandlerProvider;
    this.clientVersionHandlerProvider = clientVersionHandlerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
    this.appMetadataProvider = appMetadataProvider;
    this.watchlistProvider = watchlistProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.searchHistoryProvider = searchHistoryProvider;
    this.firebaseTokenProvider = firebaseTokenProvider;
    this.firebaseSubscriptionHandlerProvider = firebaseSubscriptionHandlerProvider;
    this.talrotiaFirebaseBundleHandlerProvider = talrotiaFirebaseBundleHandlerProvider;
    this.appNotificationTopicDataSourceProvider = appNotificationTopicDataSourceProvider;
  }

  // Returns the injector typed as the MembersInjector interface, so callers see only
  // injectMembers. It adds no checks beyond the constructor.
  public static MembersInjector<MainActivity> create(
      Provider<VerifyCompanyHandler> verifyCompanyHandlerProvider,
      Provider<ClientVersionHandler> clientVersionHandlerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider,
      Provider<AppMetadataDataSource> appMetadataProvider,
      Provider<WatchlistDataSource> watchlistProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider,
      Provider<SearchHistoryDataSource> searchHistoryProvider,
      Provider<FirebaseTokenDataSource> firebaseTokenProvider,
      Provider<TalroTiaFirebaseSubscriptionHandler> firebaseSubscriptionHandlerProvider,
      Provider<TalroTiaFirebaseBundleHandler> talrotiaFirebaseBundleHandlerProvider,
      Provider<AppNotificationTopicDataSource> appNotificationTopicDataSourceProvider) {
    return new MainActivity_MembersInjector(verifyCompanyHandlerProvider, clientVersionHandlerProvider, networkMonitorProvider, appSettingsHandlerProvider, appMetadataProvider, watchlistProvider, loginSessionHandlerProvider, searchHistoryProvider, firebaseTokenProvider, firebaseSubscriptionHandlerProvider, talrotiaFirebaseBundleHandlerProvider, appNotificationTopicDataSourceProvider);
  }

  // Assigns fields in a fixed sequence, from the company verification handler first to the
  // notification topic source last. If a provider's get() throws partway through, fields already
  // assigned stay set and the later ones keep whatever they held before.
  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance fails here with NullPointerException, but only after
    // verifyCompanyHandlerProvider has been queried, because arguments are evaluated before the
    // assignment runs.
    injectVerifyCompanyHandler(instance, verifyCompanyHandlerProvider.get());
    injectClientVersionHandler(instance, clientVersionHandlerProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectAppSettingsHandler(instance, appSettingsHandlerProvider.get());
    injectAppMetadata(instance, appMetadataProvider.get());
    injectWatchlist(instance, watchlistProvider.get());
    injectLoginSessionHandler(instance, loginSessionHandlerProvider.get());
    injectSearchHistory(instance, searchHistoryProvider.get());
    injectFirebaseToken(instance, firebaseTokenProvider.get());
    // No setter reads another field, so the order of these calls only decides which fields are
    // already set if a later provider throws.
    injectFirebaseSubscriptionHandler(instance, firebaseSubscriptionHandlerProvider.get());
    injectTalrotiaFirebaseBundleHandler(instance, talrotiaFirebaseBundleHandlerProvider.get());
    injectAppNotificationTopicDataSource(instance, appNotificationTopicDataSourceProvider.get());
  }

  // Each static setter writes straight to a MainActivity field, so that field cannot be private.
  // No null check is made, so a null dependency is stored as it is.
  public static void injectVerifyCompanyHandler(MainActivity instance,
      VerifyCompanyHandler verifyCompanyHandler) {
    instance.verifyCompanyHandler = verifyCompanyHandler;
  }

  public static void injectClientVersionHandler(MainActivity instance,
      ClientVersionHandler clientVersionHandler) {
    instance.clientVersionHandler = clientVersionHandler;
  }

  public static void injectNetworkMonitor(MainActivity instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectAppSettingsHandler(MainActivity instance,
      AppSettingsHandler appSettingsHandler) {
    instance.appSettingsHandler = appSettingsHandler;
  }

  // Setter names follow the activity field names rather than the types; for example,
  // injectAppMetadata sets appMetadata although the type is AppMetadataDataSource. Renaming a
  // MainActivity field breaks the matching assignment here.
  public static void injectAppMetadata(MainActivity instance, AppMetadataDataSource appMetadata) {
    instance.appMetadata = appMetadata;
  }

  public static void injectWatchlist(MainActivity instance, WatchlistDataSource watchlist) {
    instance.watchlist = watchlist;
  }

  public static void injectLoginSessionHandler(MainActivity instance,
      LoginSessionHandler loginSessionHandler) {
    instance.loginSessionHandler = loginSessionHandler;
  }

  public static void injectSearchHistory(MainActivity instance,
      SearchHistoryDataSource searchHistory) {
    instance.searchHistory = searchHistory;
  }

  public static void injectFirebaseToken(MainActivity instance,
      FirebaseTokenDataSource firebaseToken) {
    instance.firebaseToken = firebaseToken;
  }

  public static void injectFirebaseSubscriptionHandler(MainActivity instance,
      TalroTiaFirebaseSubscriptionHandler firebaseSubscriptionHandler) {
    instance.firebaseSubscriptionHandler = firebaseSubscriptionHandler;
  }

  public static void injectTalrotiaFirebaseBundleHandler(MainActivity instance,
      TalroTiaFirebaseBundleHandler talrotiaFirebaseBundleHandler) {
    instance.talrotiaFirebaseBundleHandler = talrotiaFirebaseBundleHandler;
  }

  // This is the last assignment injectMembers makes; once it returns, all twelve fields hold the
  // values from the providers.
  public static void injectAppNotificationTopicDataSource(MainActivity instance,
      AppNotificationTopicDataSource appNotificationTopicDataSource) {
    instance.appNotificationTopicDataSource = appNotificationTopicDataSource;
  }
}
