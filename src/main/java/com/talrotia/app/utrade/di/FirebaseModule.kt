/*
 * Adds two application-wide objects to Hilt's singleton graph, each built by calling its
 * constructor with named arguments, while Hilt resolves every parameter from other bindings and
 * caches the result. The Crashlytics handler made here is a dependency of LoginSessionHandler in
 * LoginModule, which is in turn a parameter of the subscription handler. So resolving the
 * subscription handler first builds the Crashlytics handler, then the session handler.
 */
package com.talrotia.app.utrade.di

import android.content.Context
import com.talrotia.app.utrade.data.domain.notification.PostGatewayNotificationChangeLanguageUseCase
import com.talrotia.app.utrade.data.domain.notification.PostGatewayNotificationRegistrationUseCase
import com.talrotia.app.utrade.datastore.AppNotificationTopicDataSource
import com.talrotia.app.utrade.datastore.FirebaseTokenDataSource
import com.talrotia.app.utrade.datastore.UserInfoDataSource
import com.talrotia.app.utrade.firebase.TalroTiaFirebaseSubscriptionHandler
import com.talrotia.app.utrade.firebase.crashlytics.FirebaseCrashlyticsHandler
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt injection module for firebase handlers
 */
@Module
@InstallIn(SingletonComponent::class)
class FirebaseModule {

    @Provides
    @Singleton
    fun providesFirebaseCrashlyticsHandler(
        @ApplicationContext context: Context,
    ): FirebaseCrashlyticsHandler {
        return FirebaseCrashlyticsHandler(context = context)
    }

    /**
     * The user info, token and topic data sources and both notification use cases need bindings
     * somewhere in the graph, or Hilt fails at compile time.
     */
    @Provides
    @Singleton
    fun providesTalroTiaFirebaseSubscriptionHandler(
        @ApplicationContext context: Context,
        userInfoDataSource: UserInfoDataSource,
        loginSessionHandler: LoginSessionHandler,
        firebaseTokenDataSource: FirebaseTokenDataSource,
        notificationTopicDataSource: AppNotificationTopicDataSource,
        postDeviceRegistration: PostGatewayNotificationRegistrationUseCase,
        postChangeLanguage: PostGatewayNotificationChangeLanguageUseCase,
    ): TalroTiaFirebaseSubscriptionHandler {
        return TalroTiaFirebaseSubscriptionHandler(
            context = context,
            userInfoDataSource = userInfoDataSource,
            loginSessionHandler = loginSessionHandler,
            firebaseTokenDataSource = firebaseTokenDataSource,
            notificationTopicDataSource = notificationTopicDataSource,
            postDeviceRegistration = postDeviceRegistration,
            postChangeLanguage = postChangeLanguage,
        )
    }
}
