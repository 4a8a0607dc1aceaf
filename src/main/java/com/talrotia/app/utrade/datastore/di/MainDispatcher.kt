/*
 * Qualifier selecting the Dispatchers.Main binding provided in DispatchersModule.
 */
package com.talrotia.app.utrade.datastore.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
