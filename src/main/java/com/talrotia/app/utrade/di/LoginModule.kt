/*
 * Provides the login session handler and the two-factor handler as application-scoped singletons
 * built from the application context. The session handler pulls in WatchlistHandler from
 * SingletonHandlerModule and FirebaseCrashlyticsHandler from FirebaseModule. Those two bindings
 * must never depend back on LoginSessionHandler, or Dagger reports a cycle.
 */
package com.talrotia.app.utrade.di

import android.content.Context
import com.talrotia.app.utrade.datastore.UserInfoDataSource
import com.talrotia.app.utrade.firebase.crashlytics.FirebaseCrashlyticsHandler
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.login.tfa.Login2faHandler
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt injection module for login handlers
 */
@Module
@InstallIn(SingletonComponent::class)
class LoginModule {

    @Provides
    @Singleton
    fun providesLoginSessionHandler(
        @ApplicationContext context: Context,
        userInfoDataSource: UserInfoDataSource,
        watchlistHandler: WatchlistHandler,
        firebaseCrashlyticsHandler: FirebaseCrashlyticsHandler,
    ): LoginSessionHandler {
        return LoginSessionHandler(
            context = context,
            userInfoDataSource = userInfoDataSource,
            watchlistHandler = watchlistHandler,
            firebaseCrashlyticsHandler = firebaseCrashlyticsHandler,
        )
    }

    /**
     * Needs only the application context, so it has no ordering dependency on any other handler in
     * the graph.
     */
    @Provides
    @Singleton
    fun providesLogin2faHandler(
        @ApplicationContext context: Context,
    ): Login2faHandler {
        return Login2faHandler(context = context)
    }
}
