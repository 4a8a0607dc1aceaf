package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope

private const val TAG = "QuoteseResourceDataSource"

/**
 * This needs a file that no other DataStore uses, because two active instances over one file fail.
 * Its reads and writes run in scope.
 */
internal fun createQuoteseResourceDataSource(
    context: Context,
    scope: CoroutineScope,
): DataStore<QuoteseResource> = DataStoreFactory.create(
    serializer = object : Serializer<QuoteseResource> {
        // This value is returned while quotese_resource.pb is absent, so the map starts empty.
        override val defaultValue: QuoteseResource
            get() = QuoteseResource.getDefaultInstance()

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
