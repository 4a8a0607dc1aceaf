/*
 * Turns three legacy boolean notification flags in the prefSetting file into entries of the
 * AppNotificationTopic enabled-topic list, as a DataStore DataMigration. shouldMigrate triggers if
 * any flag key exists. migrate adds a TopicType for each flag stored as true and stamps
 * lastUpdateTime. cleanUp then removes the three keys. The same file also holds the colour key
 * handled by SharedPreferenceMigration_PrefSettings, so each class removes only its own keys.
 */
package com.talrotia.app.utrade.datastore

import android.content.Context
import android.util.ArraySet
import android.util.Log

import androidx.core.content.edit
import androidx.datastore.core.DataMigration

import com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType

/**
 * Migrates legacy SharedPreferences (prefSetting) to the AppNotificationTopic
 * DataStore.
 */
internal class SharedPreferencesMigration_NotificationTopics(
    val context: Context
) : DataMigration<AppNotificationTopic> {

    /**
     * Legacy SharedPreferences keys used to persist the user's notification topic preferences.
     */
    companion object {
        private const val NAME = "prefSetting"

        // Boolean keys
        private const val KEY_MARKET_NOTICE = "mktNotice"
        private const val KEY_IPO_NOTICE = "ipoNotice"
        private const val KEY_NEWS_NOTICE = "newsNotice"
    }

    override suspend fun cleanUp() {
        try {
            // Unlike the other migrations' cleanUp, edit here runs without commit = true. The
            // removals apply in memory at once and reach disk in the background.
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit {
                    remove(KEY_MARKET_NOTICE)
                    remove(KEY_IPO_NOTICE)
                    remove(KEY_NEWS_NOTICE)
                }
        } catch (e: Exception) {
            Log.e("AppNotificationTopicDataSource", "Migration clean up failed: $e", e)
        }
    }

    override suspend fun migrate(currentData: AppNotificationTopic): AppNotificationTopic {
        try {
            val sp = context.getSharedPreferences(
                NAME,
                Context.MODE_PRIVATE
            )

            // --- Data Extraction ---
            val marketNotice = sp.getBoolean(KEY_MARKET_NOTICE, false)
            val ipoNotice = sp.getBoolean(KEY_IPO_NOTICE, false)
            val newsNotice = sp.getBoolean(KEY_NEWS_NOTICE, false)

            // --- Enabled Set ---
            val enabledTopics = ArraySet<TopicType>()
            // The flags fall back to false, so a missing key adds nothing. The ArraySet holds each
            // TopicType at most once before the set goes into the proto.
            if (marketNotice) enabledTopics.add(TopicType.Type_MARKET)
            if (ipoNotice) enabledTopics.add(TopicType.Type_IPO)
            if (newsNotice) enabledTopics.add(TopicType.Type_NEWS)

            // --- Proto Building ---
            return currentData.toBuilder()
                .apply {
                    // Apply enabled topics from SharedPreferences if available
                    if (enabledTopics.isNotEmpty()) {
                        // Topics are appended to whatever list currentData already holds; nothing
                        // is cleared first.
                        addAllEnabledNotificationTopics(enabledTopics)
                    }
                    // The timestamp is set even when no topic was enabled. For example, if only
                    // mktNotice is stored, as false, shouldMigrate is true, no topics are added,
                    // and lastUpdateTime still changes.
                    lastUpdateTime = System.currentTimeMillis()
                }
                .build()

        } catch (e: Exception) {
            Log.e("AppNotificationTopicDataSource", "Migration failed: $e", e)
            // On any exception, the default instance replaces currentData, discarding its enabled
            // topics and timestamp.
            return AppNotificationTopic.getDefaultInstance()
        }
    }

    override suspend fun shouldMigrate(currentData: AppNotificationTopic): Boolean {
        try {
            val sp =
                context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            // contains checks presence, not value, so a flag stored as false still triggers
            // migration.
            return sp.contains(KEY_MARKET_NOTICE) ||
                    sp.contains(KEY_IPO_NOTICE) ||
                    sp.contains(KEY_NEWS_NOTICE)
        } catch (e: Exception) {
            Log.e("AppNotificationTopicDataSource", "Migration determination failed: $e", e)
        }
        return false
    }
}
