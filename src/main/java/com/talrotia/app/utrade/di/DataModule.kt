package com.talrotia.app.utrade.di

import com.talrotia.app.utrade.data.network.ConnectivityManagerNetworkMonitor
import com.talrotia.app.utrade.data.network.NetworkMonitor
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt injection module for Repositories
 */
@Module
@InstallIn(SingletonComponent::class)
interface DataModule {

    /**
     * Binds the network monitor android implementation
     */
    @Binds
    fun bindsNetworkMonitor(
        networkMonitor: ConnectivityManagerNetworkMonitor,
    ): NetworkMonitor

    /**
     * Binds the data repository android implementation
     */
    @Binds
    fun bindsQuoteseResourceDataRepository(
        quoteseResourceDataRepository: QuoteseResourceDataRepositoryImpl,
    ): QuoteseResourceDataRepository
}
