package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope

/**
 * Only one DataStore may be active per file in a process, so call this once and share the result.
 */
internal fun createFirebaseTokenDataStore(
    context: Context,
    scope: CoroutineScope
): DataStore<FirebaseToken> {
    return DataStoreFactory.create(
        serializer = object : Serializer<FirebaseToken> {
            // Returned when firebase_token.pb does not exist yet: an empty token and a
            // lastUpdatedTime of 0.
            override val defaultValue: FirebaseToken = FirebaseToken.getDefaultInstance()

            override suspend fun readFrom(input: InputStream): FirebaseToken =
                FirebaseToken.parseFrom(input)

            override suspend fun writeTo(t: FirebaseToken, output: OutputStream) =
                t.writeTo(output)
        },
        migrations = listOf(),
        scope = scope
    ) {
        context.dataStoreFile("firebase_token.pb")
    }
}

private const val TAG = "FirebaseTokenDataSource"
