/*
 * Qualifier selecting the Dispatchers.Default binding, which the shared scope uses.
 */
package com.talrotia.app.utrade.datastore.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
