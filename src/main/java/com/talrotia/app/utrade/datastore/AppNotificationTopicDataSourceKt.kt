/*
 * Builds the DataStore for the AppNotificationTopic message in app_notification_topic.pb, stored
 * as plain protobuf bytes, with SharedPreferencesMigration_NotificationTopics run before data is
 * first served.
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

private const val TAG = "AppNotificationTopicDataSource"

fun createAppNotificationTopicDataStore(context: Context, scope: CoroutineScope): DataStore<AppNotificationTopic> {
  // The default is used only while the file is absent, and on a fresh install it is also the
  // current data handed to the migration. Its topics are added as raw enum numbers rather than as
  // TopicType constants.
  return DataStoreFactory.create(
    serializer = object : Serializer<AppNotificationTopic> {
      // topics 4 and 5 are enabled by default
      override val defaultValue: AppNotificationTopic
        get() =
          AppNotificationTopic.newBuilder()
            .addAllEnabledNotificationTopicsValue(listOf(4, 5))
            .build()

      override suspend fun readFrom(input: InputStream): AppNotificationTopic {
        return AppNotificationTopic.parseFrom(input)
      }

      override suspend fun writeTo(t: AppNotificationTopic, output: OutputStream) {
        t.writeTo(output)
      }
    },
    migrations = listOf(SharedPreferencesMigration_NotificationTopics(context)),
    scope = scope,
    produceFile = { context.dataStoreFile("app_notification_topic.pb") }
  )
}
