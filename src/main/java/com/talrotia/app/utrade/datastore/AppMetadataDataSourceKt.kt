/*
 * Builds the DataStore that keeps a single AppMetadata message in app_metadata.pb, stored as plain
 * protobuf bytes. No migrations run, and until the file exists readers get the empty default
 * instance.
 */
package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope

private const val TAG = "AppMetadataDataSource"

/**
 * DataStore allows one active instance per file in a process, so this must be created once and
 * shared rather than called again for the same file.
 */
fun createAppMetadataDataStore(context: Context, scope: CoroutineScope): DataStore<AppMetadata> {
  return DataStoreFactory.create(
    serializer = object : Serializer<AppMetadata> {
      override val defaultValue: AppMetadata
        get() = AppMetadata.getDefaultInstance()

      override suspend fun readFrom(input: InputStream): AppMetadata {
        return AppMetadata.parseFrom(input)
      }

      override suspend fun writeTo(t: AppMetadata, output: OutputStream) {
        t.writeTo(output)
      }
    },
    migrations = emptyList(),
    scope = scope,
    produceFile = { context.dataStoreFile("app_metadata.pb") }
  )
}
