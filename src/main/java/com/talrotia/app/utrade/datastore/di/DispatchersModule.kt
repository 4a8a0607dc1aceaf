/*
 * Binds the three standard coroutine dispatchers under qualifiers, so injected code picks one by
 * annotation and tests can replace it.
 */
package com.talrotia.app.utrade.datastore.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * No Singleton scope is needed, because each Dispatchers value is already shared.
 */
@Module
@InstallIn(SingletonComponent::class)
object DispatchersModule {

  @Provides
  @DefaultDispatcher
  fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

  @Provides
  @IoDispatcher
  fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

  @Provides
  @MainDispatcher
  fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
