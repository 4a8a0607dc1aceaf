/*
 * Reads and writes two fields of an AppMetadata record held in a DataStore. Both getters take the
 * first value from one shared flow; both setters rebuild the current record with a single field
 * changed and return a Result instead of throwing.
 */
package com.talrotia.app.utrade.datastore

import androidx.datastore.core.DataStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class AppMetadataDataSource @Inject constructor(
    private val dataStore: DataStore<AppMetadata>
) {

    // A store that cannot be read yields the default metadata; other errors propagate.
    private val dataFlow =
        dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    // After an exception the upstream is finished, so this default is the flow's
                    // last value.
                    emit(AppMetadata.getDefaultInstance())
                } else {
                    throw exception
                }
            }

    val appVersionName: Flow<String> = dataFlow.map { it.appVersionName }

    /**
     * Collects only the first value and then stops; the result is null only if the flow ends
     * without emitting.
     */
    suspend fun getAppVersionName(): String? = appVersionName.firstOrNull()

    suspend fun setAppVersionName(version: String) =
        kotlin.runCatching {
            // The transform gets the latest stored record, so other fields keep their values.
            dataStore.updateData {
                it
                    .toBuilder()
                    .setAppVersionName(version)
                    .build()
            }
        }

    val lastAppStartTime: Flow<Long> = dataFlow.map { it.lastAppStartTime }

    suspend fun getLastAppStartTime(): Long {
        // Falls back to 0 when no value is emitted.
        return lastAppStartTime.firstOrNull() ?: 0
    }

    suspend fun setLastAppStartTime(unixTimeMillis: Long) = runCatching {
        dataStore.updateData {
            it
                .toBuilder()
                .setLastAppStartTime(unixTimeMillis)
                .build()
        }
    }
}
