/*
 * Keeps a single FirebaseToken message on disk through DataStore and exposes its token and
 * last-update time both as flows and as one-shot suspend reads. createFirebaseTokenDataStore
 * builds the store with a protobuf serializer, and FirebaseTokenDataSource receives it by
 * injection. All reads pass through one flow that turns read IOExceptions into the default
 * message. A write sets the token and the timestamp together in one updateData transaction.
 */
package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class FirebaseTokenDataSource @Inject constructor(
    private val dataStore: DataStore<FirebaseToken>
) {
    /**
     * Any other exception is rethrown, so collectors of firebaseToken and lastUpdatedTime receive
     * it.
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

    /**
     * Returns null only if the flow completes without emitting anything.
     */
    suspend fun getToken(): String? = firebaseToken.firstOrNull()

    /**
     * runCatching returns failures inside a Result instead of throwing them. On success, the
     * Result holds the newly stored FirebaseToken.
     */
    suspend fun setToken(token: String) = runCatching {
        dataStore.updateData {
            // Starting from the current value keeps any other fields. The timestamp is the device
            // clock in epoch milliseconds.
            it.toBuilder()
                .setToken(token)
                .setLastUpdatedTime(System.currentTimeMillis())
                .build()
        }
    }

    /**
     * Falls back to 0 when the flow emits nothing.
     */
    suspend fun getLastUpdatedTime(): Long {
        return lastUpdatedTime.firstOrNull() ?: 0L
    }
}

internal fun createFirebaseTokenDataStore(
    context: Context,
    scope: CoroutineScope
): DataStore<FirebaseToken> {
    return DataStoreFactory.create(
        serializer = object : Serializer<FirebaseToken> {
            override val defaultValue: FirebaseToken = FirebaseToken.getDefaultInstance()

            override suspend fun readFrom(input: InputStream): FirebaseToken =
                FirebaseToken.parseFrom(input)

            override suspend fun writeTo(t: FirebaseToken, output: OutputStream) =
                t.writeTo(output)
        },
        migrations = listOf(),
        scope = scope
    ) {
        // DataStore allows only one active instance per file in a process, so this factory should
        // be called once for this file.
        context.dataStoreFile("firebase_token.pb")
    }
}

private const val TAG = "FirebaseTokenDataSource"
