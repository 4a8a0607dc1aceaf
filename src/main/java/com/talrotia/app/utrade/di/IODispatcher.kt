package com.talrotia.app.utrade.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Dispatcher qualifier for IO dispatcher
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IODispatcher
