/*
 * Builds two handlers from the application context alone.
 */
package com.talrotia.app.utrade.di

import android.content.Context
import com.talrotia.app.utrade.util.ImportantNoticeHandler
import com.talrotia.app.utrade.util.UserInfoHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Hilt injection module for shared preferences handlers
 */
@Module
@InstallIn(SingletonComponent::class)
class SharedPreferencesModule {

    @Provides
    fun provideUserInfoHandler(
        @ApplicationContext context: Context,
    ): UserInfoHandler {
        return UserInfoHandler(context = context)
    }

    @Provides
    fun provideImportantNoticeHandler(
        @ApplicationContext context: Context,
    ): ImportantNoticeHandler {
        return ImportantNoticeHandler(context = context)
    }
}
