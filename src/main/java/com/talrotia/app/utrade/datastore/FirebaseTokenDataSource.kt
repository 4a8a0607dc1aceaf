package com.talrotia.app.utrade.datastore

import androidx.datastore.core.DataStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class FirebaseTokenDataSource @Inject constructor(
    private val dataStore: DataStore<FirebaseToken>
) {
    /**
     * A read IOException is replaced by the default instance, so readers get default fields
     * instead of a failed flow. Other exceptions still propagate.
     */
    private val dataFlow: Flow<FirebaseToken> = dataStore.data
        .catch { exception ->
            // dataStore.data throws an IOException when an error is encountered when reading data
            if (exception is IOException) {
                emit(FirebaseToken.getDefaultInstance())
            } else {
                throw exception
            }
        }

    val firebaseToken: Flow<String> = dataFlow.map { it.token }

    val lastUpdatedTime: Flow<Long> = dataFlow.map { it.lastUpdatedTime }

    suspend fun getToken(): String? = firebaseToken.firstOrNull()

    /**
     * Token and timestamp are written in one update, so they always change together. Failures come
     * back as a Result instead of being thrown.
     */
    suspend fun setToken(token: String) = runCatching {
        dataStore.updateData {
            it.toBuilder()
                .setToken(token)
                .setLastUpdatedTime(System.currentTimeMillis())
                .build()
        }
    }

    suspend fun getLastUpdatedTime(): Long {
        return lastUpdatedTime.firstOrNull() ?: 0L
    }
}
