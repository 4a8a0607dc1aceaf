/*
 * Persists a QuoteseResource message in a DataStore file and exposes it as flows plus suspend
 * update functions. createQuoteseResourceDataSource connects a protobuf serializer to the file.
 * QuoteseResourceDataSource receives that DataStore by injection and derives its map flow and
 * last-trade-day flow from one error-tolerant data flow. Every write goes through updateData,
 * which reads the current value, applies a builder change and writes the result back.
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
import kotlinx.coroutines.flow.map

private const val TAG = "QuoteseResourceDataSource"

/**
 * DataStore allows only one active instance per file in a process, so the result of this call has
 * to be shared rather than created again. The given scope runs the store's reads and writes, and
 * cancelling it stops the store.
 */
internal fun createQuoteseResourceDataSource(
    context: Context,
    scope: CoroutineScope,
): DataStore<QuoteseResource> = DataStoreFactory.create(
    serializer = object : Serializer<QuoteseResource> {
        // Used when the file does not exist yet, so a first read yields an empty message instead
        // of failing.
        override val defaultValue: QuoteseResource
            get() = QuoteseResource.getDefaultInstance()

        // parseFrom throws on malformed bytes. That exception is an IOException subclass, so the
        // catch in dataFlow replaces it with the default instance.
        override suspend fun readFrom(input: InputStream): QuoteseResource =
            QuoteseResource.parseFrom(input)

        override suspend fun writeTo(t: QuoteseResource, output: OutputStream) {
            t.writeTo(output)
        }
    },
    migrations = emptyList(),
    scope = scope,
    produceFile = {
        context.dataStoreFile("quotese_resource.pb")
    },
)

class QuoteseResourceDataSource @Inject constructor(
    private val dataStore: DataStore<QuoteseResource>,
) {

    // After the catch emits the default, the upstream has already failed, so the default is the
    // last value that collector gets from this flow. Any other exception is rethrown to the
    // collector.
    private val dataFlow = dataStore.data
        .catch { exception ->
            // dataStore.data throws an IOException when an error is encountered when reading data
            if (exception is IOException) {
                emit(QuoteseResource.getDefaultInstance())
            } else {
                throw exception
            }
        }

    // Each collector of this flow, and of lastTradeDay, starts its own collection of
    // dataStore.data.
    val idToStringResourceMap: Flow<Map<String, QuoteseStringResourceRecord>> =
        dataFlow.map { data ->
            data.idToStringResourceRecordMap
        }

    // updateData applies the change to the latest stored value and returns the value it wrote, and
    // that value becomes the success result. A failure while reading, transforming or writing is
    // returned as Result.failure instead of thrown. A record already stored under the same id is
    // replaced.
    suspend fun putStringResourceRecord(id: String, record: QuoteseStringResourceRecord): Result<QuoteseResource> {
        return try {
            Result.success(
                dataStore.updateData {
                    it.toBuilder()
                        .putIdToStringResourceRecord(id, record)
                        .build()
                }
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    // Merges the given map into the stored one: keys already present get the new record and all
    // other stored entries are kept. An empty map leaves the stored content unchanged.
    suspend fun putAllStringResourceRecords(idToStringResourceRecord: Map<String, QuoteseStringResourceRecord>): Result<QuoteseResource> {
        return try {
            Result.success(
                dataStore.updateData {
                    it.toBuilder()
                        .putAllIdToStringResourceRecord(idToStringResourceRecord)
                        .build()
                }
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    val lastTradeDay: Flow<Long> = dataFlow.map { data -> data.lastTradeDay }

    // Unlike the two put functions, this function and clear let exceptions from updateData reach
    // the caller.
    suspend fun setLastTradeDay(unixMillis: Long) {
        dataStore.updateData {
            it.toBuilder()
                .setLastTradeDay(unixMillis)
                .build()
        }
    }

    // Resets every field, so after this write idToStringResourceMap emits an empty map and
    // lastTradeDay emits its default.
    suspend fun clear() {
        dataStore.updateData { it.toBuilder().clear().build() }
    }
}
