package com.talrotia.app.utrade.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Dispatcher qualifier for android main thread dispatcher
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
