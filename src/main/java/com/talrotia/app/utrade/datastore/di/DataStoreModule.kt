/*
 * Registers each persisted data type of the app in Hilt's singleton graph as a DataStore, built by
 * the create functions imported from the datastore package. Each provider takes the application
 * context, the IO dispatcher and the shared CoroutineScope from CoroutineScopesModule, and builds
 * the scope for its DataStore from the last two. Hilt resolves the unqualified CoroutineScope
 * parameter to that module's binding, so the dispatcher qualifier belongs on the dispatcher
 * parameter only. The Singleton scope on each provider keeps one DataStore per type for the life
 * of the app component.
 */
package com.talrotia.app.utrade.datastore.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.talrotia.app.utrade.datastore.AppMetadata
import com.talrotia.app.utrade.datastore.AppNotificationTopic
import com.talrotia.app.utrade.datastore.AppSettings
import com.talrotia.app.utrade.datastore.ChartSettings
import com.talrotia.app.utrade.datastore.FirebaseToken
import com.talrotia.app.utrade.datastore.PersistentUiState
import com.talrotia.app.utrade.datastore.QuoteseResource
import com.talrotia.app.utrade.datastore.SearchHistory
import com.talrotia.app.utrade.datastore.StockCodeHistory
import com.talrotia.app.utrade.datastore.StockScreenerData
import com.talrotia.app.utrade.datastore.UserInfo
import com.talrotia.app.utrade.datastore.Watchlist
import com.talrotia.app.utrade.datastore.createAppMetadataDataStore
import com.talrotia.app.utrade.datastore.createAppNotificationTopicDataStore
import com.talrotia.app.utrade.datastore.createAppSettingsDataStore
import com.talrotia.app.utrade.datastore.createChartSettingsDataSource
import com.talrotia.app.utrade.datastore.createFirebaseTokenDataStore
import com.talrotia.app.utrade.datastore.createPersistentUiStateDataSource
import com.talrotia.app.utrade.datastore.createQuoteseResourceDataSource
import com.talrotia.app.utrade.datastore.createSearchHistoryDataStore
import com.talrotia.app.utrade.datastore.createStockCodeHistoryDataStore
import com.talrotia.app.utrade.datastore.createStockScreenerDataStore
import com.talrotia.app.utrade.datastore.createUserInfoDataSource
import com.talrotia.app.utrade.datastore.createWatchlistDataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * In every provider, scope.coroutineContext + dispatcher keeps the shared SupervisorJob but
 * replaces the dispatcher, because a context holds one element per key. The shared scope carries
 * SupervisorJob plus Dispatchers.Default, and the derived scope carries that same SupervisorJob
 * plus Dispatchers.IO. DataStore file work therefore runs on IO threads, and cancelling the shared
 * job also cancels every DataStore scope. One instance per type matters because DataStore does not
 * allow two active instances for the same file in one process.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

  /*
  * AppMetadata DataStore
  * */
  @Provides
  @Singleton
  fun providesAppMetadataDataStore(
    @ApplicationContext context: Context,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
  ): DataStore<AppMetadata> = createAppMetadataDataStore(context,
    scope = CoroutineScope(scope.coroutineContext + dispatcher),
  )

  /*
  * Quotese DataStore
  * */
  @Provides
  @Singleton
  fun providesQuoteseResourceDataStore(
    @ApplicationContext context: Context,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
  ): DataStore<QuoteseResource> = createQuoteseResourceDataSource(context,
    scope = CoroutineScope(scope.coroutineContext + dispatcher),
  )

  /*
  * StockCodeHistory DataStore
  * */
  @Provides
  @Singleton
  fun providesStockCodeHistoryDataStore(
    @ApplicationContext context: Context,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
  ): DataStore<StockCodeHistory> = createStockCodeHistoryDataStore(context,
    scope = CoroutineScope(scope.coroutineContext + dispatcher),
  )

  /*
* Watchlist DataStore
* */
  @Provides
  @Singleton
  fun providesWatchlistDataStore(
    @ApplicationContext context: Context,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
  ): DataStore<Watchlist> = createWatchlistDataStore(context,
    scope = CoroutineScope(scope.coroutineContext + dispatcher),
  )

  /*
* UserInfo DataStore
* */
  @Provides
  @Singleton
  fun providesUserInfoDataStore(
    @ApplicationContext context: Context,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
  ): DataStore<UserInfo> = createUserInfoDataSource(context,
    scope = CoroutineScope(scope.coroutineContext + dispatcher),
  )

  /*
* FirebaseToken DataStore
* */
  @Provides
  @Singleton
  fun providesFirebaseTokenDataStore(
    @ApplicationContext context: Context,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
  ): DataStore<FirebaseToken> = createFirebaseTokenDataStore(context,
    scope = CoroutineScope(scope.coroutineContext + dispatcher),
  )

  /*
* AppNotificationTopic DataStore
* */
  @Provides
  @Singleton
  fun providesAppNotificationTopicDataStore(
    @ApplicationContext context: Context,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
  ): DataStore<AppNotificationTopic> = createAppNotificationTopicDataStore(context,
    scope = CoroutineScope(scope.coroutineContext + dispatcher),
  )

  /*
* SearchHistory DataStore
* */
  @Provides
  @Singleton
  fun providesSearchHistoryDataStore(
    @ApplicationContext context: Context,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
  ): DataStore<SearchHistory> = createSearchHistoryDataStore(context,
    scope = CoroutineScope(scope.coroutineContext + dispatcher),
  )

  /*
* AppSettings DataStore
* */
  @Provides
  @Singleton
  fun providesAppSettingsDataStore(
    @ApplicationContext context: Context,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
  ): DataStore<AppSettings> = createAppSettingsDataStore(context,
    scope = CoroutineScope(scope.coroutineContext + dispatcher),
  )

  /*
* StockScreener DataStore
* */
  @Provides
  @Singleton
  fun providesStockScreenerDataStore(
    @ApplicationContext context: Context,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
  ): DataStore<StockScreenerData> = createStockScreenerDataStore(context,
    scope = CoroutineScope(scope.coroutineContext + dispatcher),
  )

  /*
* ChartSettings DataSource
* */
  @Provides
  @Singleton
  fun providesChartSettingsDataSource(
    @ApplicationContext context: Context,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
  ): DataStore<ChartSettings> = createChartSettingsDataSource(context,
    scope = CoroutineScope(scope.coroutineContext + dispatcher),
  )

  /*
  * Persistent Ui State Data Source
  * */
  @Provides
  @Singleton
  fun providesPersistentUiStateDataSource(
    @ApplicationContext context: Context,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
  ): DataStore<PersistentUiState> = createPersistentUiStateDataSource(context,
    scope = CoroutineScope(scope.coroutineContext + dispatcher),
  )
}
