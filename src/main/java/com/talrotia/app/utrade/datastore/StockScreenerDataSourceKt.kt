package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope

private const val TAG = "StockScreenerDataSource"

/**
 * Creates a DataStore instance for storing stock screener strategies.
 * The data is stored in a file named "stock_screener_data.proto".
 *
 * @param context The context used to locate the file.
 * @param scope The coroutine scope in which the DataStore will operate.
 * @return A DataStore instance for managing stock screener data.
 */
fun createStockScreenerDataStore(
    context: Context,
    scope: CoroutineScope
): DataStore<StockScreenerData> {
    val serializer = object : Serializer<StockScreenerData> {
        // Served when the file does not exist yet, so a first read yields no strategies.
        override val defaultValue: StockScreenerData
            get() = StockScreenerData.getDefaultInstance()
        override suspend fun readFrom(input: InputStream): StockScreenerData {
            // A malformed file makes this throw; there is no fallback to defaultValue here.
            return StockScreenerData.parseFrom(input)
        }

        override suspend fun writeTo(t: StockScreenerData, output: OutputStream) {
            t.writeTo(output)
        }
    }

    // DataStore allows one active instance per file in a process, so create this once and share
    // it.
    return DataStoreFactory.create(
        serializer = serializer,
        produceFile = { context.dataStoreFile("stock_screener_data.proto") },
        migrations = emptyList(),
        scope = scope
    )
}
