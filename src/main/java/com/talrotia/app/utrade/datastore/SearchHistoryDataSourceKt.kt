/*
 * Builds a DataStore that keeps a single SearchHistory message in search_history.pb, in the app's
 * DataStore folder, reading and writing it as protobuf bytes through the inline Serializer. Its
 * disk work runs in the given scope, and DataStore allows only one active instance per file, so
 * this is meant to be called once and the result shared.
 */
package com.talrotia.app.utrade.datastore

import android.content.Context

import androidx.datastore.dataStoreFile
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer

import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.CoroutineScope

/**
 * Creating a DataStore<SearchHistory>
 */
fun createSearchHistoryDataStore(
    context: Context,
    scope: CoroutineScope
): DataStore<SearchHistory> {
    return DataStoreFactory.create(
        serializer = object : Serializer<SearchHistory> {
            override suspend fun readFrom(input: InputStream): SearchHistory {
                return SearchHistory.parseFrom(input)
            }

            override suspend fun writeTo(t: SearchHistory, output: OutputStream) {
                t.writeTo(output)
            }

            // This is a getter, so each access builds a new message with no items and the current
            // clock time; DataStore uses it when the file does not exist yet.
            override val defaultValue: SearchHistory
                get() = SearchHistory.newBuilder()
                    .addAllSearchHistories(emptyList())
                    .setLastUpdatedTime(System.currentTimeMillis())
                    .build()
        },
        migrations = emptyList(),
        scope = scope,
        produceFile = { context.dataStoreFile("search_history.pb") }
    )
}
