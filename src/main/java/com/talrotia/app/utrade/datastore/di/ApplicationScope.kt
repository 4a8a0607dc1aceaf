/*
 * Dagger qualifier; binary retention keeps it in class files without runtime reflection.
 */
package com.talrotia.app.utrade.datastore.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
