/*
 * Constructs the app's remaining long-lived handlers, each built once per application and cached
 * by Hilt. Each one receives the application context plus whatever dispatcher, data source,
 * repository, use case or other handler its constructor takes. Every @IODispatcher parameter
 * resolves to Dispatchers.IO from DispatcherModule. The handlers also feed one another:
 * WatchlistHandler goes into both LoginSessionHandler and the dividend watchlist handler, and
 * LoginSessionHandler goes into Timer108Handler. Hilt therefore builds them in dependency order,
 * whatever order the methods appear in here.
 */
package com.talrotia.app.utrade.di

import android.content.Context
import com.talrotia.app.utrade.data.domain.GetCheckClientVersionUseCase
import com.talrotia.app.utrade.data.domain.GetVerifyCompanyUseCase
import com.talrotia.app.utrade.data.domain.notification.monitoring_list.GetGatewayMonitoringListUseCase
import com.talrotia.app.utrade.data.domain.notification.monitoring_list.PostAddGatewayMonitoringListUseCase
import com.talrotia.app.utrade.data.domain.notification.monitoring_list.PostDeleteGatewayMonitoringListUseCase
import com.talrotia.app.utrade.data.domain.watchlist.GetIqPortfolioOperationUseCase
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.app.utrade.datastore.AppSettingsDataSource
import com.talrotia.app.utrade.datastore.ChartSettingsDataSource
import com.talrotia.app.utrade.datastore.StockScreenerDataSource
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.feature.chart.settings.ChartSettingsHandler
import com.talrotia.app.utrade.feature.screener.StockScreenerHandler
import com.talrotia.app.utrade.firebase.TalroTiaFirebaseSubscriptionHandler
import com.talrotia.app.utrade.util.app_status.Timer108Handler
import com.talrotia.app.utrade.util.client_version.ClientVersionHandler
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.quote.StockDataCachingHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.util.ui.VolatileUiStateHandler
import com.talrotia.app.utrade.util.verify_company.VerifyCompanyHandler
import com.talrotia.app.utrade.util.watchlist.GatewayDividendWatchlistHandler
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Hilt injection module for multiple singleton type handlers
 */
@Module
@InstallIn(SingletonComponent::class)
class SingletonHandlerModule {

    /**
     * The qualifier is required because DispatcherModule binds three CoroutineDispatcher values.
     * An unqualified dispatcher parameter would match no binding and fail at compile time.
     */
    @Provides
    @Singleton
    fun providesVerifyCompanyHandler(
        @ApplicationContext context: Context,
        @IODispatcher ioDispatcher: CoroutineDispatcher,
        getVerifyCompanyUseCase: GetVerifyCompanyUseCase,
    ): VerifyCompanyHandler {
        // Named arguments tie ioDispatcher and verifyCompany to constructor parameters by name
        // rather than position, so reordering the constructor does not silently swap them.
        return VerifyCompanyHandler(
            context = context,
            ioDispatcher = ioDispatcher,
            verifyCompany = getVerifyCompanyUseCase,
        )
    }

    /**
     * This uses the same wiring as the company handler above, with the version-check use case
     * passed as checkClientVersion.
     */
    @Provides
    @Singleton
    fun providesClientVersionHandler(
        @ApplicationContext context: Context,
        @IODispatcher ioDispatcher: CoroutineDispatcher,
        getCheckClientVersionUseCase: GetCheckClientVersionUseCase,
    ): ClientVersionHandler {
        return ClientVersionHandler(
            context = context,
            ioDispatcher = ioDispatcher,
            checkClientVersion = getCheckClientVersionUseCase,
        )
    }

    /**
     * Takes the repository interface, which DataModule binds to QuoteseResourceDataRepositoryImpl.
     * It also takes the singleton session handler, so it shares that one session object with every
     * other consumer.
     */
    @Provides
    @Singleton
    fun providesTimer108Handler(
        @ApplicationContext context: Context,
        quoteseResourceDataRepository: QuoteseResourceDataRepository,
        loginSessionHandler: LoginSessionHandler,
    ): Timer108Handler {
        return Timer108Handler(
            context = context,
            repository = quoteseResourceDataRepository,
            loginSessionHandler = loginSessionHandler,
        )
    }

    /**
     * Needs only the application context; as a singleton, one instance is shared across the whole
     * app.
     */
    @Provides
    @Singleton
    fun providesStockDataCachingHandler(
        @ApplicationContext context: Context,
    ): StockDataCachingHandler {
        return StockDataCachingHandler(context = context)
    }

    /**
     * This single WatchlistHandler instance is also injected into LoginSessionHandler and into the
     * dividend watchlist handler below, so all of them act on the same object.
     */
    @Provides
    @Singleton
    fun providesWatchlistHandler(
        @ApplicationContext context: Context,
        watchlistDataSource: WatchlistDataSource,
        portfolioOperation: GetIqPortfolioOperationUseCase,
    ): WatchlistHandler {
        return WatchlistHandler(
            context = context,
            watchlistDataSource = watchlistDataSource,
            portfolioOperation = portfolioOperation,
        )
    }

    /**
     * This binding depends on three other singletons: WatchlistHandler, LoginSessionHandler and
     * TalroTiaFirebaseSubscriptionHandler. None of them may depend back on this handler, or Dagger
     * reports a cycle.
     */
    @Provides
    @Singleton
    fun providesGatewayDividendWatchlistHandler(
        @ApplicationContext context: Context,
        @IODispatcher ioDispatcher: CoroutineDispatcher,
        watchlistHandler: WatchlistHandler,
        getMonitoringList: GetGatewayMonitoringListUseCase,
        postAddMonitoringList: PostAddGatewayMonitoringListUseCase,
        postDeleteMonitoringList: PostDeleteGatewayMonitoringListUseCase,
        loginSessionHandler: LoginSessionHandler,
        firebaseSubscriptionHandler: TalroTiaFirebaseSubscriptionHandler,
    ): GatewayDividendWatchlistHandler {
        // TalroTiaFirebaseSubscriptionHandler itself takes LoginSessionHandler. So this handler
        // reaches the same session object twice: directly, and through the subscription handler.
        return GatewayDividendWatchlistHandler(
            context = context,
            ioDispatcher = ioDispatcher,
            localWatchlistHandler = watchlistHandler,
            getMonitoringList = getMonitoringList,
            postAddMonitoringList = postAddMonitoringList,
            postDeleteMonitoringList = postDeleteMonitoringList,
            loginSessionHandler = loginSessionHandler,
            firebaseSubscriptionHandler = firebaseSubscriptionHandler,
        )
    }

    /**
     * Follows the context, IO dispatcher and data source pattern of the screener and chart
     * settings bindings below. As a singleton, every screen sharing it sees the same settings
     * handler.
     */
    @Provides
    @Singleton
    fun providesAppSettingsHandler(
        @ApplicationContext context: Context,
        @IODispatcher ioDispatcher: CoroutineDispatcher,
        appSettingsDataSource: AppSettingsDataSource,
    ): AppSettingsHandler {
        return AppSettingsHandler(
            context = context,
            ioDispatcher = ioDispatcher,
            appSettingsDataSource = appSettingsDataSource,
        )
    }

    /**
     * The data source is passed as the constructor's dataSource.
     */
    @Provides
    @Singleton
    fun providesStockScreenerHandler(
        @ApplicationContext context: Context,
        @IODispatcher ioDispatcher: CoroutineDispatcher,
        dataSource: StockScreenerDataSource,
    ): StockScreenerHandler {
        return StockScreenerHandler(
            context = context,
            ioDispatcher = ioDispatcher,
            dataSource = dataSource,
        )
    }

    /**
     * Unlike its neighbours, this handler takes no dispatcher or data source, only the application
     * context.
     */
    @Provides
    @Singleton
    fun providesVolatileUiStateHandler(
        @ApplicationContext context: Context,
    ): VolatileUiStateHandler {
        return VolatileUiStateHandler(context = context)
    }

    /**
     * This handler has the same shape as the screener binding: an IO dispatcher plus a data source.
     */
    @Provides
    @Singleton
    fun providesChartSettingsHandler(
        @ApplicationContext context: Context,
        @IODispatcher ioDispatcher: CoroutineDispatcher,
        dataSource: ChartSettingsDataSource,
    ): ChartSettingsHandler {
        return ChartSettingsHandler(
            context = context,
            ioDispatcher = ioDispatcher,
            dataSource = dataSource,
        )
    }
}
