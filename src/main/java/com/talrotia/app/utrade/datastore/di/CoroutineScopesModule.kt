/*
 * Provides one process-wide CoroutineScope on the default dispatcher, with a SupervisorJob so a
 * failing child coroutine does not cancel its siblings or the scope.
 */
package com.talrotia.app.utrade.datastore.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopesModule {

  @Provides
  @Singleton
  fun providesCoroutineScope(
    @DefaultDispatcher dispatcher: CoroutineDispatcher,
  ): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
}
