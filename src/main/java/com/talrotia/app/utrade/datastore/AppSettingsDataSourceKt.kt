/*
 * Builds the DataStore for AppSettings in app_settings.pb, stored as plain protobuf bytes, with
 * SharedPreferenceMigration_PrefSettings run before data is first served.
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

private const val TAG = "AppSettingsDataSource"

fun createAppSettingsDataStore(context: Context, scope: CoroutineScope): DataStore<AppSettings> {
  return DataStoreFactory.create(
    serializer = object : Serializer<AppSettings> {
      // Used only while no file exists. It sets isPriceUpDownGreenUp to true explicitly and leaves
      // every other field at its default, so a fresh install treats up moves as green.
      override val defaultValue: AppSettings
        get() = AppSettings.newBuilder().setIsPriceUpDownGreenUp(true).build()

      override suspend fun readFrom(input: InputStream): AppSettings {
        return AppSettings.parseFrom(input)
      }

      override suspend fun writeTo(t: AppSettings, output: OutputStream) {
        t.writeTo(output)
      }
    },
    migrations = listOf(SharedPreferenceMigration_PrefSettings(context)),
    scope = scope,
    produceFile = { context.dataStoreFile("app_settings.pb") }
  )
}
