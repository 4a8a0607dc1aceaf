/*
 * Creates the DataStore that persists StockCodeHistory as a protobuf file named
 * stock_code_history.pb in the app's DataStore directory. The serializer parses the whole file on
 * read and writes the whole message on each update, and the empty default instance is used when no
 * file exists yet. There are no migrations, and the store's work runs in the caller's scope.
 */
@file:JvmName("StockCodeHistoryDataSourceKt")

package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope

private const val TAG = "StockCodeHistory"

private const val SH_HISTORY_CAPACITY = 20
private const val SZ_HISTORY_CAPACITY = 20
private const val HK_HISTORY_CAPACITY = 50
private const val US_HISTORY_CAPACITY = 50

fun createStockCodeHistoryDataStore(
    context: Context,
    scope: CoroutineScope,
): DataStore<StockCodeHistory> {
    // DataStore allows only one active instance per file, so callers should create this store once
    // and share it.
    return DataStoreFactory.create(
        serializer =
            object : Serializer<StockCodeHistory> {
                override val defaultValue: StockCodeHistory
                    get() = StockCodeHistory.getDefaultInstance()

                override suspend fun readFrom(input: InputStream): StockCodeHistory =
                    StockCodeHistory.parseFrom(input)

                override suspend fun writeTo(
                    t: StockCodeHistory,
                    output: OutputStream,
                ) {
                    t.writeTo(output)
                }
            },
        migrations = listOf(),
        scope = scope,
    ) {
        context
            .dataStoreFile("stock_code_history.pb")
    }
}
