/*
 * Wraps the data source's price up/down setting so callers can collect it as a flow, read it
 * synchronously, or write it through a suspending call that returns the data source's result.
 */
package com.talrotia.app.utrade.util.settings

import android.content.Context

import com.talrotia.app.utrade.datastore.AppSettings
import com.talrotia.app.utrade.datastore.AppSettingsDataSource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

class AppSettingsHandler(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val appSettingsDataSource: AppSettingsDataSource
) {
    fun isPriceUpDownGreenUp(): Flow<Boolean> {
        return appSettingsDataSource.isPriceUpDownGreenUp
    }

    fun isPriceUpDownGreenUp_2(): Boolean {
        // Blocks the calling thread until the flow's first value arrives; if the flow ends empty,
        // null results, which compares to false.
        return runBlocking {
            isPriceUpDownGreenUp().firstOrNull()
        } == true
    }

    suspend fun setPriceUpDownGreenUp(isGreenUp: Boolean): Result<AppSettings> {
        return appSettingsDataSource.setPriceUpDownGreenUp(isGreenUp)
    }
}
