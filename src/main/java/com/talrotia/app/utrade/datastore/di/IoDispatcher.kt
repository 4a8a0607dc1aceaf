/*
 * Qualifier selecting Dispatchers.IO, which every DataStore provider adds to its scope.
 */
package com.talrotia.app.utrade.datastore.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
