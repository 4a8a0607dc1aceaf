package com.talrotia.app.utrade.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Hilt injection module for coroutine dispatchers
 */
@Module
@InstallIn(SingletonComponent::class)
class DispatcherModule {

    /**
     * Provides the default dispatcher for [CoroutineDispatcher] injection
     */
    @Provides
    @DefaultDispatcher
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * Provides the IO dispatcher for [CoroutineDispatcher] injection
     */
    @Provides
    @IODispatcher
    fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Provides the android main thread dispatcher for [CoroutineDispatcher] injection
     */
    @Provides
    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
