package com.talrotia.app.utrade.datastore

import androidx.datastore.core.DataStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class AppSettingsDataSource @Inject constructor(
    private val dataStore: DataStore<AppSettings>
) {

    // A flow emitting the app settings. An IOException while reading the settings
    // is emitted as default settings with price up/down green-up enabled.
    private val dataFlow = dataStore.data
        .catch { e ->
            // Only read failures (IOException) fall back to defaults; any other error is rethrown.
            if (e is IOException) {
                // Only the green-up flag is set, so lastUpdateTime keeps its builder default in
                // this fallback.
                val default = AppSettings.newBuilder().setIsPriceUpDownGreenUp(true).build()
                emit(default)
            } else {
                throw e
            }
        }

    val lastUpdateTime: Flow<Long> = dataFlow
        .map { it.lastUpdateTime }

    val isPriceUpDownGreenUp: Flow<Boolean> = dataFlow
        .map { it.isPriceUpDownGreenUp }


    suspend fun getLastUpdateTime(): Long {
        // The 0 here and the true below are used only if the flow completes without emitting.
        return lastUpdateTime.firstOrNull() ?: 0L
    }

    /**
     * Write failures come back inside the Result instead of being thrown, so callers must check
     * it.
     */
    suspend fun setLastUpdateTime(
        unixTimeMillis: Long,
    ) = kotlin.runCatching {
        dataStore.updateData { settings ->
            settings.toBuilder().setLastUpdateTime(unixTimeMillis)
                .build()
        }
    }

    suspend fun getPriceUpDownGreenUp(): Boolean {
        return isPriceUpDownGreenUp.firstOrNull() ?: true
    }

    suspend fun setPriceUpDownGreenUp(
        isPriceUpDownGreenUp: Boolean,
    ) = kotlin.runCatching {
        // Changing this preference also sets lastUpdateTime to the current wall-clock time.
        dataStore.updateData { settings ->
            settings.toBuilder()
                .setIsPriceUpDownGreenUp(isPriceUpDownGreenUp)
                .setLastUpdateTime(System.currentTimeMillis())
                .build()
        }
    }

}
