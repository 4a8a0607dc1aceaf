/*
 * Reads and writes the last login uid, server region and update time in a UserInfo DataStore. Read
 * flows each map one field of a shared flow, and each setter changes one field plus the timestamp
 * in a single update.
 */
package com.talrotia.app.utrade.datastore

import androidx.datastore.core.DataStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class UserInfoDataSource @Inject constructor(
    private val dataStore: DataStore<UserInfo>,
) {
    /**
     * An IOException while reading yields the default instance instead of ending the flow; any
     * other error reaches collectors.
     */
    private val dataFlow = dataStore.data.catch {
        when (it) {
            is IOException -> emit(UserInfo.getDefaultInstance())
            else -> throw it
        }
    }

    val lastLoginUid: Flow<String?> = dataFlow.map { it.lastLoginUid }
    /**
     * Takes only the first emission, then stops collecting.
     */
    suspend fun getLastLoginUid(): String? = lastLoginUid.firstOrNull()
    /**
     * Returns a Result, so a failed write is reported rather than thrown.
     */
    suspend fun setLastLoginUid(uid: String) =
        runCatching { // Catch error from DataStores
            dataStore.updateData {
                it
                    .toBuilder()
                    .setLastLoginUid(uid)
                    .setLastUpdatedTime(System.currentTimeMillis())
                    .build()
            }
        }

    val lastLoginServerRegion: Flow<String?> = dataFlow.map { it.lastLoginServerRegion }
    suspend fun getLastLoginServerRegion(): String? = lastLoginServerRegion.firstOrNull()
    suspend fun setLastLoginServerRegion(serverRegion: String) =
        runCatching { // Catch error from DataStores
            dataStore.updateData {
                it
                    .toBuilder()
                    .setLastLoginServerRegion(serverRegion)
                    .setLastUpdatedTime(System.currentTimeMillis())
                    .build()
            }
        }

    val lastUpdatedTime: Flow<Long?> = dataFlow.map { it.lastUpdatedTime }
    /**
     * Falls back to 0 when no value is emitted.
     */
    suspend fun getLastUpdatedTime(): Long = lastUpdatedTime.firstOrNull() ?: 0L
}
