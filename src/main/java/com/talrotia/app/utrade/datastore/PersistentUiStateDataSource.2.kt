package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope

private const val TAG = "PersistentUiStateDataSource"

/**
 * Only one DataStore may be active per file in a process, so call this once and share the result.
 * Its reads and writes run in scope.
 */
internal fun createPersistentUiStateDataSource(
    context: Context,
    scope: CoroutineScope,
): DataStore<PersistentUiState> = DataStoreFactory.create(
    serializer = object : Serializer<PersistentUiState> {
        // This value is returned while the file does not exist yet.
        override val defaultValue: PersistentUiState
            get() = PersistentUiState.getDefaultInstance()

        override suspend fun readFrom(input: InputStream): PersistentUiState =
            PersistentUiState.parseFrom(input)

        override suspend fun writeTo(t: PersistentUiState, output: OutputStream) {
            t.writeTo(output)
        }
    },
    migrations = emptyList(),
    scope = scope,
    produceFile = {
        context.dataStoreFile("persistent_ui_state.pb")
    },
)
